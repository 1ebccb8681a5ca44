package dev.lanvovik.persimmon.selectionmenu

/**
 * This has the same value as MENU_ITEM_SMART_ACTION_START. The upper 16 bits split the ranges:
 * 0x0001 for share and search, 0x0002 for process text, 0x0003 for smart actions and 0x0004 for
 * book.
 */
private const val MENU_GROUP_SMART_ACTIONS = 0x00030000

private const val MENU_ITEM_PROCESS_TEXT_START = 0x00020000

private const val MENU_ITEM_SMART_ACTION_START = 0x00030000

private const val MENU_ITEM_SHARE = 0x00010001

private const val MENU_ITEM_WEB_SEARCH = 0x00010002

private const val MENU_ITEM_BOOK_DETAILS = 0x00040001

private const val MENU_ITEM_BOOK_SYNC = 0x00040002

private const val MENU_ITEM_BOOK_DELETE = 0x00040003

private const val APP_CONTROL_DIAMETER_DP = 50f

private const val APP_CONTROL_ICON_DP = 22f

private const val APP_SHEET_HEADER_HEIGHT_DP = 66f

private const val TABLE_OF_CONTENTS_ROW_HEIGHT_DP = 50f

private const val APP_SHEET_HEADER_FONT_SP = 20f

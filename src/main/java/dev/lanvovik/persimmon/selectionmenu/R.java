package dev.lanvovik.persimmon.selectionmenu;

public final class R {
    public static final class drawable {
        private drawable() {}
        public static int persimmon_close = 2131165457;
    }

    public static final class string {
        private string() {}
        public static int persimmon_book_delete = 2131755323;
        public static int persimmon_book_details = 2131755324;
        public static int persimmon_book_sync = 2131755327;
        public static int persimmon_selection_share = 2131755325;
        public static int persimmon_selection_web_search = 2131755326;
    }

    private R() {}
}

package dev.lanvovik.persimmon.googleauthorization;

public final class R {
    private R() {}
}

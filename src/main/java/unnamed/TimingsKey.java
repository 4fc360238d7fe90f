package unnamed;

/** The name under which the input field's touch timings are read. */
enum TimingsKey {
    DEFAULT("challenge_edit_text");

    private final String value;

    TimingsKey(String value) {
        this.value = value;
    }

    String getValue() {
        return value;
    }
}

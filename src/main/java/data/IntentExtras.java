package data;

/**
 * Intent extra keys of the text-input screen (order/EvaluationInputActivity): the text handed in,
 * and returned when the user taps done.
 */
public final class IntentExtras {

    public static final String KEY_CONTENT = "content";

    private IntentExtras() {
    }
}

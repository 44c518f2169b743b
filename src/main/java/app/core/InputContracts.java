package app.core;

/**
 * Contracts for a single-field input screen. The view receives title, subtitle, hint, error, text,
 * placeholder and footer as CharSequence, plus an int input type and format strings for formatted
 * text. The presenter hears only about next and back clicks.
 */
public final class InputContracts {

    /**
     * {@link MvpPresenter PRESENTER}.
     */
    public interface InputPresenter extends MvpPresenter {
        /**
         * Called when next step has to follow.
         */
        void onNextClicked();

        /**
         * Called when back button clicked
         */
        void onBackClicked();
    }

    /**
     * {@link MvpView VIEW}.
     */
    public interface InputView<P extends InputPresenter> extends MvpView<P> {
        /**
         * Set top title of the screen.
         *
         * @param title The title to display.
         */
        void setTitle(CharSequence title);

        /**
         * Sets subtitle on the screen.
         *
         * @param subtitle The subtitle to display.
         */
        void setSubtitle(CharSequence subtitle);

        /**
         * Sets InputType of the edittext field on screen
         *
         * @param inputType to be set
         */
        void setInputType(int inputType);

        /**
         * Set show what is expected as input on the screen.
         *
         * @param hint The hint to show.
         */
        void setHint(CharSequence hint);

        /**
         * Sets error about the user input.
         *
         * @param error Description of error.
         */
        void setError(CharSequence error);

        /**
         * Set an initial text value to be shown as the current input.
         *
         * @param text The text to display.
         */
        void setText(CharSequence text);

        /**
         * Format a raw input and sets description about the expected input format.
         *
         * @param input  The raw input from user.
         * @param format The expected format.
         */
        void setFormattedText(CharSequence input, String format, String formattingPattern);

        /**
         * Set an initial text value as placeholder.
         *
         * @param placeholder The text to display.
         */
        void setPlaceholder(CharSequence placeholder);

        /**
         * Format a raw input and sets description about the expected placeholder input format.
         *
         * @param rawInput The raw input from user.
         */
        void setFormattedPlaceholder(CharSequence rawInput, String phoneNumberFormat, String numberPlaceholder);

        /**
         * Sets the footer text of the screen.
         */
        void setFooter(CharSequence footer);
    }
}

package com.onesignal;

import android.content.Context;

/**
 * Stand-in for the OneSignal push SDK, which no registry here serves. It holds only the members
 * that MainActivity calls: it keeps the settings and the email it is given and sends nothing.
 */
public class OneSignal {

    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    public interface EmailUpdateHandler {
        void onSuccess();

        void onFailure(EmailUpdateError error);
    }

    public static class EmailUpdateError {
    }

    public static class Builder {
        private final Context context;
        private OSInFocusDisplayOption displayOption;
        private boolean unsubscribeWhenDisabled;

        Builder(Context context) {
            this.context = context;
        }

        public Builder inFocusDisplaying(OSInFocusDisplayOption option) {
            displayOption = option;
            return this;
        }

        public Builder unsubscribeWhenNotificationsAreDisabled(boolean set) {
            unsubscribeWhenDisabled = set;
            return this;
        }

        public void init() {
            initialised = this;
        }
    }

    private static Builder initialised;
    private static String email;

    public static Builder startInit(Context context) {
        return new Builder(context);
    }

    public static void setEmail(String email, String emailAuthHash, EmailUpdateHandler handler) {
        OneSignal.email = email;
        handler.onSuccess();
    }
}

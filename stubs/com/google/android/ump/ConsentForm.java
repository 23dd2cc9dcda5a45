// Stand-in for Google's User Messaging Platform ConsentForm (the SDK is not served here).
package com.google.android.ump;

/**
 * Only the dismissal listener; no form is ever shown here.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}

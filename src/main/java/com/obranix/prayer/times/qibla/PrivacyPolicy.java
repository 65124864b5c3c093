/*
 * A dialog fragment that shows the privacy policy text under a caller-given title, with an OK
 * button that only closes it.
 */
package com.obranix.prayer.times.qibla;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * The privacy policy, shown as a dialog.
 */
public class PrivacyPolicy extends DialogFragment {

    /**
     * The title travels in the argument bundle so onCreateDialog can read it back, including when
     * the fragment is recreated.
     */
    public static PrivacyPolicy newInstance(String title) {
        PrivacyPolicy dialog = new PrivacyPolicy();
        Bundle args = new Bundle();
        args.putString("title", title);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString("title"))
                .setMessage(R.string.privacy_policy_text)
                .setPositiveButton("OK", null)
                .create();
    }
}

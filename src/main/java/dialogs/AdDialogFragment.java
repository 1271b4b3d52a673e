/*
 * Dialog fragment that counts down before a rewarded ad: newInstance stores the reward type and
 * amount as arguments, onCreateDialog reads them into the title and starts the timer, and the
 * timer's finish or a cancel reports to listener. listener is called without a null check, so it
 * must be set before the dialog appears.
 */
package dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.selrodor.marriagecompatibility.R;

import ads.callback.DialogClickListener;
import app.messaging.ActionHandler;

/**
 * Offers the loaded rewarded ad: after a 5 second countdown the ad starts (listener.logStart);
 * "No thanks" cancels the dialog, which counts as skipped (listener.logSkipped).
 */
public class AdDialogFragment extends DialogFragment {
    public ActionHandler listener;
    public CountDownTimer countDownTimer;
    public TextView countdownText;

    public static AdDialogFragment newInstance(String rewardType, int rewardAmount) {
        AdDialogFragment fragment = new AdDialogFragment();
        // Arguments in a Bundle survive the fragment being recreated, unlike constructor
        // parameters.
        Bundle args = new Bundle();
        args.putString("reward_type", rewardType);
        args.putInt("reward_amount", rewardAmount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_ad, null);
        countdownText = view.findViewById(R.id.countdown_text);
        Dialog dialog = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(getString(R.string.ad_dialog_title,
                        args.getInt("reward_amount"), args.getString("reward_type")))
                .setView(view)
                .setNegativeButton(R.string.no_thanks, new DialogClickListener(this, 1))
                .create();
        // 5 s in 50 ms ticks; the text shows whole seconds rounded up
        countDownTimer = new CountDownTimer(5000L, 50L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction before the +1, e.g. 4980 ms left shows 5 and
                // 950 ms shows 1.
                countdownText.setText(getString(R.string.ad_countdown, millisUntilFinished / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // The dialog is closed before logStart so the offer is gone when the ad starts.
                getDialog().dismiss();
                listener.logStart();
            }
        };
        countDownTimer.start();
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // super runs first so the fragment's own cancel handling completes before the skip is
        // reported.
        super.onCancel(dialog);
        listener.logSkipped();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null if onCreateDialog never ran; cancelling stops onFinish from starting the ad after
        // the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}

/*
 * Shows an app-update prompt with a version label, release notes, a download icon and an optional
 * close icon. The nested Builder gathers those values through chained setters, and create() builds
 * a plain UpdateDialog from them. It inflates the layout, fills the texts, and wires the two
 * icons. Setters must be called before create(), because create reads the fields once and later
 * setter calls do not reach a dialog already built. UpdateDialog itself only clears the window
 * background in onCreate.
 */
package com.talnozo.doctor.ui.doctor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnozo.doctor.R;

public class UpdateDialog extends Dialog
{

    private Context context;
    private Dialog dialog;
    private View layout;

    public UpdateDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    public UpdateDialog(Context context, int themeResId)
    {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }

    @Override
    public void show()
    {
        super.show();
    }

    public static class Builder
    {

        private Context mContext;
        private String mMessage;
        private String downUrl;
        private String downVersion;
        /**
         * isForce and cancelable are independent. A forced update only hides the close icon, so
         * the back key can still cancel the dialog unless setCancelable(false) is also called.
         */
        private boolean isForce = false;
        private boolean cancelable = true;
        private DialogInterface.OnClickListener mPositiveButtonClickListener;


        public Builder(Context context)
        {
            this.mContext = context;
        }

        public Builder setDownUrl(String url)
        {
            this.downUrl = url;
            return this;
        }

        public Builder setDownVersion(String downVersion)
        {
            this.downVersion = downVersion;
            return this;
        }

        public Builder setForce(boolean isForce)
        {
            this.isForce = isForce;
            return this;
        }

        public Builder setMessage(String message)
        {
            this.mMessage = message;
            return this;
        }

        public Builder setMessage(int message)
        {
            this.mMessage = (String) mContext.getText(message);
            return this;
        }

        public Builder setCancelable(boolean cancelable)
        {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setDoUpdateClickListener(DialogInterface.OnClickListener listener)
        {
            this.mPositiveButtonClickListener = listener;
            return this;
        }

        public UpdateDialog create()
        {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog uses the default-theme constructor, so no theme can be chosen through the
            // Builder.
            final UpdateDialog dialog = new UpdateDialog(mContext);
            dialog.setCancelable(cancelable);
            View layout = inflater.inflate(R.layout.dialog_update, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ((TextView) layout.findViewById(R.id.tv_update_version)).setText(downVersion);

            layout.findViewById(R.id.img_check_down).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (mPositiveButtonClickListener != null)
                    {
                        // The listener receives the dialog and BUTTON_POSITIVE, and the dialog is
                        // then cancelled. With no listener set, tapping the download icon does
                        // nothing and the dialog stays open.
                        mPositiveButtonClickListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.cancel();
                    }
                }
            });

            layout.findViewById(R.id.img_dialog_close).setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // cancel() fires any cancel listener and then dismisses the dialog.
                    dialog.cancel();
                }
            });

            // A forced update cannot be dismissed
            if (isForce)
            {
                // Visibility is set explicitly in both branches, so the icon's default state in
                // the layout never decides the outcome.
                layout.findViewById(R.id.img_dialog_close).setVisibility(View.GONE);
            } else
            {
                layout.findViewById(R.id.img_dialog_close).setVisibility(View.VISIBLE);
            }

            // A null message keeps whatever text the layout gives the release-notes view.
            if (mMessage != null)
            {
                ((TextView) layout.findViewById(R.id.tv_update_data)).setText(mMessage);
            }
            if (downVersion != null)
            {
                ((TextView) layout.findViewById(R.id.tv_update_version)).setText(downVersion);
            }
            // The same inflated view becomes the whole content. The dialog is returned without
            // being shown, and its onCreate runs on the caller's first show().
            dialog.setContentView(layout);
            return dialog;
        }


    }


}

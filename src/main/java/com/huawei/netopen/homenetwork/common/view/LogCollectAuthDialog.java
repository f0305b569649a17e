/*
 * Shows a notice dialog with confirm and cancel buttons where confirm starts disabled and greyed
 * out, and is enabled only after the user ticks an agreement check image. showAuthorizationDialog
 * builds the dialog through LogCollectAuthBuilder, sets the title, button texts and confirm
 * listener, then creates and shows it. The builder's createContentView inflates a custom
 * log-collection layout into contentView. bindContent then reads views from that same contentView
 * to wire the check toggle and fill in the description and message text.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

public class LogCollectAuthDialog extends BaseDialog
{
    protected LogCollectAuthDialog( Context context, int theme )
    {
        super( context, theme );
    }


    /**
     * 权限获取窗口
     *
     * @param context 上下文
     */
    public static void showAuthorizationDialog( Context context, CommonDialog.ButtonListener dialogActionListener )
    {

        // The caller's listener is attached only to the confirm button, which the user cannot
        // press until the check image is selected.
        LogCollectAuthDialog.LogCollectAuthBuilder logCollectAuthBuilder = new LogCollectAuthDialog.LogCollectAuthBuilder( context );
        logCollectAuthBuilder.setTitle( context.getString( com.huawei.sdc.R.string.notice ) )
                .setPositiveText( context.getString( R.string.confirm ) )
                .setNegativeText( context.getString( R.string.cancel ) )
                .setConfirmListener( dialogActionListener )
                .create()
                .show();
    }

    public static class LogCollectAuthBuilder extends BaseDialogBuilder
    {
        private TextView mDescriptionView;

        private Context mContext;

        public LogCollectAuthBuilder( Context context )
        {
            super( context );
            mContext = context;
        }

        @Override
        protected void bindContent()
        {
            super.bindContent();
            ImageView stateView = contentView.findViewById( R.id.agree_checked );
            // The button is updated from the selection state before it flips, so the check reads
            // reversed here: tapping an unselected check gives the button the active colour and
            // enables it, then marks the check selected; tapping again greys and disables the
            // button.
            stateView.setOnClickListener( view -> {
                if ( positiveButton != null )
                {
                    positiveButton.setTextColor( mContext.getColor( stateView.isSelected() ? R.color.text_black_40_v3 : com.huawei.sdc.R.color.button_color_v3 ) );
                    positiveButton.setEnabled( !stateView.isSelected() );
                }
                stateView.setSelected( !stateView.isSelected() );
            } );
            // Confirm starts disabled with the grey colour, the same look the toggle above gives
            // it whenever the check is unselected.
            positiveButton.setTextColor( mContext.getColor( R.color.text_black_40_v3 ) );
            positiveButton.setEnabled( false );

            mDescriptionView = contentView.findViewById( R.id.tv_log_description );
            mDescriptionView.setText( mContext.getString( R.string.log_collect_obtain_authorization ) );
            // The message view is made visible explicitly, and both texts come from fixed string
            // resources rather than from builder setters.
            messageView.setText( mContext.getString( R.string.log_collect_authorize ) );
            messageView.setVisibility( View.VISIBLE );

        }

        @SuppressLint("InflateParams")
        @Override
        protected void createContentView()
        {
            super.createContentView();
            // Inflating with a null root means the layout's own root layout params are not
            // applied, hence the lint suppression; this replaces whatever content view the
            // superclass created.
            contentView = LayoutInflater.from( mContext ).inflate( R.layout.dialog_log_collect, null );
        }
    }
}

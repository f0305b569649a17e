/*
 * Shows a modal dialog with a progress bar and a percentage label, sized to 90% of the screen
 * width. A caller constructs it, shows it so that onCreate builds the views, and then pushes
 * updates through setProgressPercent.
 */
package com.huawei.netopen.homenetwork.common.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.huawei.wefttr.assistant.R;

public class DownloadProgressDialog extends AlertDialog
{
    private static final float WIDTH_RATIO = 0.9F;
    
    private final Context context;
    
    private TextView progressText;
    
    private ProgressBar progressBar;
    
    public DownloadProgressDialog(Context context)
    {
        super(context);
        this.context = context;
    }
    
    /**
     * This uses the views created in initView, so it only works once onCreate has run. The value
     * is passed through unchecked: 42 sets the bar to 42 and the label to "42%".
     */
    public void setProgressPercent(int progressValue)
    {
        progressBar.setProgress(progressValue);
        progressText.setText(progressValue + "%");
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        initView();
    }
    
    private void initView()
    {
        // 首先得到整个View
        View view = LayoutInflater.from(context).inflate(R.layout.layout_download_progress, null);
        progressText = view.findViewById(R.id.progress);
        progressBar = view.findViewById(R.id.progressbar);
        progressBar.setProgress(0);
        progressText.setText("0%");
        
        setContentView(view);
        
        // Together with setCancelable(false), this stops outside touches and the back key from
        // closing the dialog, so only code can dismiss it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window dialogWindow = getWindow();
        
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        
        // The window takes 90% of the screen width, so a 1080 px wide display gives (int)(1080 *
        // 0.9) = 972 px.
        params.width = (int)(d.widthPixels * WIDTH_RATIO);
        dialogWindow.setAttributes(params);
        // Clearing this flag lets the dialog window work with the soft keyboard.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
}

/*
 * Shows the details of one user feedback and lets a field worker act on it. The feedback arrives
 * as a parcelable intent extra and is bound to the views at once. loadData then starts two
 * requests at the same time: one fetches the fresh feedback detail, the other downloads a zip of
 * its pictures. Both results end in finishLoading, which hides the loading screen only on its
 * second call. Picture results go through a handler into showPictures, which refills the list
 * shared with the grid adapter. Returning from the reply screen reruns loadData. Tapping a valid
 * gateway MAC looks up that gateway and opens the home screen.
 */
package com.huawei.netopen.ifield.business.homepage.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ScreenUtils;
import com.huawei.netopen.common.sdk.ModuleFactory;
import com.huawei.netopen.homenetwork.common.activity.UIActivity;
import com.huawei.netopen.homenetwork.common.application.BaseApplication;
import com.huawei.netopen.homenetwork.common.utils.BitmapLoader;
import com.huawei.netopen.homenetwork.common.utils.DateUtils;
import com.huawei.netopen.homenetwork.common.utils.DialUtils;
import com.huawei.netopen.homenetwork.common.utils.FileZipUtils;
import com.huawei.netopen.homenetwork.common.utils.HomeFileUtils;
import com.huawei.netopen.homenetwork.common.utils.SingleToastUtils;
import com.huawei.netopen.homenetwork.common.view.GridViewForScrollView;
import com.huawei.netopen.homenetwork.home.HomeActivity;
import com.huawei.netopen.homenetwork.setting.PhotoActivity;
import com.huawei.netopen.mobile.sdk.ActionException;
import com.huawei.netopen.mobile.sdk.Callback;
import com.huawei.netopen.mobile.sdk.service.gateway.pojo.GatewayDevice;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesParam;
import com.huawei.netopen.mobile.sdk.service.system.pojo.DownloadFeedbackPicturesResult;
import com.huawei.netopen.mobile.sdk.service.system.pojo.GetFeedbackDetailParam;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedback;
import com.huawei.netopen.mobile.sdk.service.user.pojo.UserFeedbackStatus;
import com.huawei.wefttr.assistant.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.FeedbackCategoryFormatter;
import com.huawei.netopen.common.util.Logger;
import unnamed.PicListCallback;
import unnamed.PermissionManager;

/**
 * @Description 工单详情界面
 */
public class WorkOrderDetailActivity extends UIActivity
        implements View.OnClickListener, PicListCallback {

    private static final String TAG = WorkOrderDetailActivity.class.getSimpleName();

    /**
     * Number of grid columns; each thumbnail is decoded at the screen width divided by this value.
     */
    private static final int PIC_COLUMNS = 5;

    /**
     * Request code for the reply screen; onActivityResult reloads only for this code.
     */
    private static final int REQUEST_REPLY = 1;

    /**
     * Intent extra key shared by start, which writes the feedback, and onCreateContent, which
     * reads it.
     */
    private static final String FEEDBACK_KEY = "feedback";

    /**
     * Message codes posted by the picture download callbacks and handled by the handler below.
     */
    private static final int MSG_PIC_READY = 0x101;

    private static final int MSG_PIC_FAILED = 0x102;

    /**
     * File name that a downloaded zip path must contain; its position in the path marks where the
     * unzip directory ends.
     */
    private static final String PIC_ZIP_NAME = "feedback_image_temp.zip";

    /**
     * Folder name appended to the app save path to form imageDir.
     */
    private static final String IMAGE_KEY = "image";

    private UserFeedback userFeedback;

    /**
     * The single list the adapter reads; showPictures changes it in place rather than replacing
     * it.
     */
    private List<String> picPaths;

    private PicAdapter picAdapter;

    // 获取反馈详情和图片都是异步，只有反馈详情和图片都准备好才能隐藏loading界面
    // 此变量记录是否已收到其中一个请求的回复（若为false, 则尚未收到回复；若为true, 则已收到一个回复，再收到一个回复时可隐藏loading界面）
    private boolean responseReceived;

    /**
     * Gateway MAC taken from the first word of the content; only a value in colon MAC form makes
     * the MAC label visible.
     */
    private String gatewayMac;

    /**
     * Set by bindData and wiped by loadData before each new download.
     */
    private String imageDir;

    /**
     * Directory the picture zip is unpacked into, including its trailing separator; set in the
     * download callback before MSG_PIC_READY is posted.
     */
    private String picLocalDir;

    private TextView tvUsername;

    private ImageView ivPhone;

    private TextView tvTime;

    private TextView tvType;

    private TextView tvContent;

    private TextView tvMac;

    private GridViewForScrollView gvPics;

    private Button btReply;

    private LinearLayout llIfieldReply;

    private TextView tvIfieldReply;

    private LinearLayout llCustomerReply;

    private TextView tvCustomerReply;

    /**
     * Created without a Looper, so it runs messages on the thread that constructs the activity.
     * The download callbacks post here instead of touching views directly.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_PIC_READY:
                    // Lists the files just unpacked into picLocalDir; the zip itself was deleted
                    // first, so only pictures remain.
                    showPictures(HomeFileUtils.listFilePaths(picLocalDir));
                    break;
                case MSG_PIC_FAILED:
                    showPictures(null);
                    break;
                default:
                    break;
            }
        }
    };

    private void initAdapter() {
        picPaths = new ArrayList<>();
        picAdapter = new PicAdapter(picPaths);
        gvPics.setAdapter(picAdapter);
    }

    /**
     * Writes the feedback's fields into the views and derives gatewayMac and imageDir. It runs
     * once at creation and again after each detail response.
     */
    private void bindData() {
        if (userFeedback == null) {
            Logger.error(TAG, "bindData userFeedback is null");
            return;
        }
        tvUsername.setText(userFeedback.getUserName());
        tvTime.setText(DateUtils.formatDate(userFeedback.getDateTime(), "yyyy-MM-dd HH:mm"));
        tvType.setText(FeedbackCategoryFormatter.getStringResId(userFeedback.getFeedbackCategory()));
        String contentPre = userFeedback.getContent();
        // For content "AA:BB:CC:DD:EE:FF Network:slow wifi" this yields "AA:BB:CC:DD:EE:FF".
        // Without a space, gatewayMac keeps whatever value it had before.
        if (!TextUtils.isEmpty(contentPre) && contentPre.contains(" ")) {
            gatewayMac = contentPre.substring(0, contentPre.indexOf(' ')).trim();
        }
        // The pattern needs six two-digit hex pairs joined by colons. Anything else hides the
        // label, and the hidden label cannot start searchGateway.
        if (!TextUtils.isEmpty(gatewayMac) && gatewayMac.matches("([A-Fa-f0-9]{2}:){5}[A-Fa-f0-9]{2}")) {
            tvMac.setVisibility(View.VISIBLE);
            String macStr = getString(R.string.view_Gateway) + "：" + gatewayMac;
            tvMac.setText(macStr);
        } else {
            tvMac.setVisibility(View.GONE);
        }
        tvContent.setText(contentText(contentPre));
        imageDir = HomeFileUtils.getAppSavePath() + IMAGE_KEY;
    }

    /** The content as shown here and in the list's rows, without the gateway MAC and the type. */
    public static String contentText(String contentPre) {
        // A feedback without content shows no text.
        if (contentPre == null) {
            return "";
        }
        // If the content has no space, indexOf returns -1 and the whole content is kept.
        String contentFinal = contentPre.substring(contentPre.indexOf(' ') + 1);
        // Drops everything up to the first colon. "Network:slow wifi" becomes "slow wifi", and a
        // text with no colon is kept whole because indexOf gives -1.
        contentFinal = contentFinal.substring(contentFinal.indexOf(':') + 1);
        return contentFinal.trim();
    }

    /**
     * Looks up the gateway by MAC with the colons removed and the letters in upper case.
     * "aa:bb:cc:dd:ee:ff" is sent as "AABBCCDDEEFF" under both keys.
     */
    private void searchGateway() {
        showLoadingScreen();
        String mac = gatewayMac;
        if (mac.contains(":")) {
            mac = mac.replaceAll(":", "");
        }
        Map<String, String> map = new HashMap<>();
        map.put("MAC", mac.toUpperCase(Locale.ENGLISH));
        map.put("COMMON", mac.toUpperCase(Locale.ENGLISH));
        ModuleFactory.getMaintenanceSDKService().find(map, new Callback<GatewayDevice>() {
            @Override
            public void handle(GatewayDevice device) {
                dismissWaitingScreen();
                // On a match, the found device's MAC is stored as the app token and the app is
                // marked as guided before the home screen opens.
                BaseApplication.getInstance().setToken(device.getMac());
                BaseApplication.getInstance().setGuided(true);
                openHome();
            }

            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                Logger.error(TAG, "ActionException = %s", e.toString());
                SingleToastUtils.showToast(WorkOrderDetailActivity.this,
                        getResources().getString(R.string.no_match_gateway));
            }
        });
    }

    private void callPhone() {
        DialUtils.dialPhoneNumber(this, userFeedback.getPhone());
    }

    /**
     * Requests the feedback's pictures as a zip. Each outcome posts exactly one message after 100
     * ms, so showPictures and its finishLoading call run once per download.
     */
    private void downloadPictures() {
        DownloadFeedbackPicturesParam param = new DownloadFeedbackPicturesParam();
        param.setFeedbackId(userFeedback.getFeedbackId());
        ModuleFactory.getSDKService().downloadFeedbackPictures(param,
                new Callback<DownloadFeedbackPicturesResult>() {
                    @Override
                    public void handle(DownloadFeedbackPicturesResult data) {
                        String downloadPicZip = data.getLocalPath();
                        if (!TextUtils.isEmpty(downloadPicZip) && downloadPicZip.contains(PIC_ZIP_NAME)) {
                            // 截取压缩包下载路径的上一层作为解压路径
                            int subIndex = downloadPicZip.indexOf(PIC_ZIP_NAME);
                            // For ".../dir/feedback_image_temp.zip", picLocalDir becomes
                            // ".../dir/", so the pictures unpack next to the zip.
                            picLocalDir = downloadPicZip.substring(0, subIndex);
                            FileZipUtils.unzipFolder(downloadPicZip, picLocalDir, 20971520);
                            HomeFileUtils.deleteFile(downloadPicZip);
                            handler.sendEmptyMessageDelayed(MSG_PIC_READY, 100);
                        } else {
                            handler.sendEmptyMessageDelayed(MSG_PIC_FAILED, 100);
                            Logger.warn(TAG, "downloadPicZip is empty");
                        }
                    }

                    @Override
                    public void exception(ActionException e) {
                        handler.sendEmptyMessageDelayed(MSG_PIC_FAILED, 100);
                        Logger.error(TAG, "downloadPicZip exception:%s", e.toString());
                    }
                });
    }

    private void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP returns to an existing home screen in the task and removes the screens above
        // it, this one included.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void initViews() {
        ((ImageView) findViewById(R.id.iv_top_left)).setOnClickListener((view) -> this.finish());
        ((TextView) findViewById(R.id.iv_top_title)).setText(R.string.feedback_detail);

        tvUsername = findViewById(R.id.tv_username);
        ivPhone = findViewById(R.id.iv_work_order_phone);
        tvTime = findViewById(R.id.tv_work_order_time);

        tvType = findViewById(R.id.tv_work_order_type);
        tvContent = findViewById(R.id.tv_work_order_content);
        tvMac = findViewById(R.id.tv_work_order_mac);
        gvPics = findViewById(R.id.gv_work_order);

        llIfieldReply = findViewById(R.id.ll_ifield_replay);
        tvIfieldReply = findViewById(R.id.tv_ifield_replay);

        llCustomerReply = findViewById(R.id.ll_customer_replay);
        tvCustomerReply = findViewById(R.id.tv_customer_replay);

        btReply = findViewById(R.id.bt_work_order_replay);
    }

    /**
     * Counts the two responses that loadData waits for. The first call only sets the flag; the
     * second dismisses the loading screen. The order in which the detail and the pictures arrive
     * does not matter.
     */
    private void finishLoading() {
        if (responseReceived) {
            dismissWaitingScreen();
        } else {
            responseReceived = true;
        }
    }

    /**
     * Starts one detail request and one picture download. Both finish through finishLoading, which
     * is why the flag is reset first.
     */
    private void loadData() {
        if (userFeedback == null) {
            Logger.error(TAG, "loadData userFeedback is null");
            return;
        }

        if (imageDir != null) {
            // Removes pictures from an earlier load so a reload does not show stale files.
            HomeFileUtils.deleteRecursively(new File(imageDir));
        }

        responseReceived = false;
        showLoadingScreen();
        GetFeedbackDetailParam param = new GetFeedbackDetailParam();
        param.setFeedbackId(userFeedback.getFeedbackId());
        ModuleFactory.getSDKService().getFeedbackDetail(param, new Callback<UserFeedback>() {
            @Override
            public void handle(UserFeedback detail) {
                // Replaces the copy from the intent with the server's detail before the views are
                // refreshed.
                userFeedback = detail;
                refreshViews();
                finishLoading();
            }

            @Override
            public void exception(ActionException e) {
                // A failed detail request still counts as a response, so the loading screen can
                // close once the pictures arrive.
                finishLoading();
                Logger.error(TAG, e.toString());
            }
        });
        downloadPictures();
    }

    private void refreshViews() {
        bindData();
        updateReplyViews();
    }

    private void bindListeners() {
        ivPhone.setOnClickListener(this);
        tvMac.setOnClickListener(this);
        btReply.setOnClickListener(this);
        // Opens the photo viewer with type 2 and the tapped position as the index.
        gvPics.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(WorkOrderDetailActivity.this, PhotoActivity.class);
            intent.putExtra("PIC_TYPE", 2);
            intent.putExtra("ID", position);
            startActivity(intent);
        });
    }

    /**
     * Shows the reply areas by status. Pending reply shows only the reply button. Pending comment
     * shows the field reply. Resolved and unresolved also show the customer's verdict. Any other
     * status hides all three.
     */
    private void updateReplyViews() {
        if (userFeedback == null) {
            Logger.error(TAG, "showOrHideView userFeedback is null");
            return;
        }

        if (userFeedback.getStatus() == UserFeedbackStatus.PENDING_REPLY) {
            btReply.setVisibility(View.VISIBLE);
        } else if (userFeedback.getStatus() == UserFeedbackStatus.PENDING_COMMENT) {
            llIfieldReply.setVisibility(View.VISIBLE);
            tvIfieldReply.setText(userFeedback.getReply().getContent());
            btReply.setVisibility(View.GONE);
        } else if (userFeedback.getStatus() == UserFeedbackStatus.RESOLVED) {
            llCustomerReply.setVisibility(View.VISIBLE);
            tvCustomerReply.setText(R.string.problem_resoleved);
            llIfieldReply.setVisibility(View.VISIBLE);
            tvIfieldReply.setText(userFeedback.getReply().getContent());
            btReply.setVisibility(View.GONE);
        } else if (userFeedback.getStatus() == UserFeedbackStatus.UNRESOLVED) {
            llCustomerReply.setVisibility(View.VISIBLE);
            tvCustomerReply.setText(R.string.feedback_reply_unresovled_desc);
            llIfieldReply.setVisibility(View.VISIBLE);
            tvIfieldReply.setText(userFeedback.getReply().getContent());
            btReply.setVisibility(View.GONE);
        } else {
            llCustomerReply.setVisibility(View.GONE);
            llIfieldReply.setVisibility(View.GONE);
            btReply.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is, so a reply sent from that screen shows up here.
        if (REQUEST_REPLY == requestCode) {
            loadData();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_work_order_phone:
                callPhone();
                break;
            case R.id.tv_work_order_mac:
                searchGateway();
                break;
            case R.id.bt_work_order_replay:
                if (userFeedback == null) {
                    Logger.error(TAG, "userFeedback is null");
                    return;
                }
                // For an unresolved feedback the button dials the user. Otherwise it opens the
                // reply screen and waits for its result.
                if (UserFeedbackStatus.UNRESOLVED == userFeedback.getStatus()) {
                    callPhone();
                } else {
                    Intent intent = new Intent(this, UserFeedbackReplyActivity.class);
                    intent.putExtra("feedback_id", userFeedback.getFeedbackId());
                    startActivityForResult(intent, REQUEST_REPLY);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the bitmaps decoded for the grid and closes any loading screen still showing.
        BitmapLoader.getInstance().clearCache();
        dismissWaitingScreen();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Hands only the request code and permissions to the shared manager; grantResults is not
        // forwarded.
        PermissionManager.getInstance().handlePermissionsResult(requestCode, permissions, this);
    }

    @Override
    public void showPictures(List<String> picPaths) {
        // Counts as the picture response even when there are no pictures, so the loading screen
        // can still close.
        finishLoading();
        if (picPaths == null || picPaths.isEmpty()) {
            gvPics.setVisibility(View.GONE);
            return;
        }
        gvPics.setVisibility(View.VISIBLE);
        // The parameter shadows the field. The field is updated in place because the adapter holds
        // the same list object.
        this.picPaths.clear();
        this.picPaths.addAll(picPaths);
        picAdapter.notifyDataSetChanged();
    }

    /**
     * Entry point for other screens; the feedback travels as a parcelable extra under
     * FEEDBACK_KEY.
     */
    public static void start(Context context, UserFeedback feedback) {
        Intent intent = new Intent(context, WorkOrderDetailActivity.class);
        intent.putExtra(FEEDBACK_KEY, feedback);
        context.startActivity(intent);
    }

    @Override
    protected void onCreateContent(Bundle savedInstanceState) {
        // Views must exist before listeners and data are bound, and the adapter must exist before
        // loadData can deliver pictures to showPictures.
        userFeedback = getIntent().getParcelableExtra(FEEDBACK_KEY);
        initViews();
        bindListeners();
        bindData();
        initAdapter();
        loadData();
    }

    @Override
    protected void setupStatusBar(int color, boolean init, boolean changeAfterInit) {
        // Ignores the requested color and always uses the gray background color.
        super.setupStatusBar(R.color.activity_gray_bg_v3, init, changeAfterInit);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_order_detail;
    }

    /**
     * Grid adapter over the shared picture path list; each item shows one local picture file.
     */
    private class PicAdapter extends BaseAdapter {

        private final List<String> pictures;

        PicAdapter(List<String> pictures) {
            this.pictures = pictures;
        }

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            View view;
            // A recycled view already carries its holder as a tag, so lookup and inflation happen
            // only for new views.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            } else {
                view = View.inflate(parent.getContext(), R.layout.item_work_order_pic, null);
                holder = new ViewHolder();
                holder.imageView = view.findViewById(R.id.iv_feedback_pic);
                view.setTag(holder);
            }

            // Decodes the picture at one column's width in both dimensions; a 1080 px wide screen
            // gives 216 by 216.
            holder.imageView.setImageBitmap(BitmapLoader.getInstance().loadBitmap(pictures.get(position),
                    ScreenUtils.getScreenWidth() / PIC_COLUMNS,
                    ScreenUtils.getScreenWidth() / PIC_COLUMNS));
            return view;
        }
    }

    /**
     * Caches the item's image view on the row view so getView skips findViewById on reuse.
     */
    private static class ViewHolder {
        ImageView imageView;
    }
}

/*
 * Drives a screen that edits the text overlays shown in four corners of a device's video and sends
 * them to the device. On start it reads the device name from the launch intent. It then asks the
 * service for the device's overlay capability, which picks one of two format strings, and only
 * after that loads the current overlay template. Each corner shows one of three tags: date, free
 * text, or no content. The loaded template is drawn into the corner rows, dialogs change them, and
 * saving writes the rows into a copy of the loaded template and sends it. Back navigation checks a
 * shared changed flag before leaving.
 */
package com.huawei.sdc.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.huawei.sdc.R;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.bean.DiscoveredDeviceBean;
import com.huawei.sdc.bean.ROsdCapabilityBean;
import com.huawei.sdc.bean.ROsdCapabilityRespBean;
import com.huawei.sdc.common.network.ActionException;
import com.huawei.sdc.common.network.Callback;
import com.huawei.sdc.common.network.ErrorCode;
import com.huawei.sdc.common.pojo.BaseResult;
import com.huawei.sdc.common.pojo.OsdConfigTemplate;
import com.huawei.sdc.common.pojo.OsdParamInfo;
import com.huawei.sdc.common.pojo.OsdRegion;
import com.huawei.sdc.common.pojo.OsdTemplateInfo;
import com.huawei.sdc.common.pojo.ShowDialogParameter;
import com.huawei.sdc.common.view.AppCommonDialog;
import com.huawei.sdc.databinding.ActivityOsdConfigBinding;
import com.huawei.sdc.service.impl.SdcService;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.DialogUtil;
import com.huawei.sdc.utils.MyLogUtils;
import com.huawei.sdc.utils.SharedPrefUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SDCConfig2OSDActivity extends BaseActivity {
    /**
     * The two format strings are the same except for the fontSize entry, 64 here and 0 in the
     * other; setOsdParamInfo picks one per entry based on softVersionHT111.
     */
    private static final String OSD_FORMAT = "fontInverted=1;autoWrap=1;fontSize=64;fontColor=0;bgColor=16777215;fontTrans=0;bgTrans=0;lineSpace=0";
    private static final String OSD_FORMAT_111 = "fontInverted=1;autoWrap=1;fontSize=0;fontColor=0;bgColor=16777215;fontTrans=0;bgTrans=0;lineSpace=0";
    private static final String DATE_FORMAT = "yyyy/MM/dd HH:mm:ss";
    /**
     * Marker that getRegionConfigTag looks for to recognise date content; DATE_TIME_FORMAT
     * contains it, so a saved date entry is read back as the date tag.
     */
    private static final String DATE_TIME_TAG = "time@sys:";
    /**
     * Placeholder sent to the device instead of a literal time whenever a corner is tagged as
     * date.
     */
    private static final String DATE_TIME_FORMAT = "${time@sys: YYYY-MM-DD}";
    /**
     * Corner codes are stored as the region's originPos, and setOsdConfigRegionAndContent switches
     * on them when a loaded entry is drawn.
     */
    private static final int REGION_TOP_LEFT = 0;
    private static final int REGION_TOP_RIGHT = 1;
    private static final int REGION_BOTTOM_RIGHT = 2;
    private static final int REGION_BOTTOM_LEFT = 3;
    /**
     * Written by generateContent into every region on save, alongside OSD_CONFIG_MARGIN for both
     * start coordinates.
     */
    private static final int OSD_REGION_HEIGHT = 96;
    private static final int OSD_CONFIG_MARGIN = 96;
    /**
     * Formats the current time shown in the on-screen preview for date corners; the device itself
     * receives DATE_TIME_FORMAT.
     */
    private static final SimpleDateFormat SDF = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);
    private ActivityOsdConfigBinding binding;
    /**
     * Set by the text watchers and by confirmed tag choices, cleared after a load finishes; goBack
     * reads it to decide whether to warn before closing.
     */
    private boolean isDataChanged = false;
    /**
     * Last template loaded from the device after normalisation by initTemplate; null if loading
     * failed or has not finished, and saveOsdConfig builds its request from a copy of it.
     */
    private OsdConfigTemplate originOsdConfigTemplate;

    /**
     * Becomes true when any reported capability allows font size 0; it is never reset, so a later
     * capability response cannot switch it back.
     */
    private boolean softVersionHT111 = false;

    @Override
    public void initView() {
        binding.inTitle.tvTitle.setText(getString(R.string.osd_config_title));
        // Content fields start disabled; setOsdConfigRegionAndContent enables one only when its
        // corner is tagged as free text.
        binding.tvRegionConfigTopLeftContent.setEnabled(false);
        binding.tvRegionConfigTopRightContent.setEnabled(false);
        binding.tvRegionConfigBottomLeftContent.setEnabled(false);
        binding.tvRegionConfigBottomRightContent.setEnabled(false);
        initIntentData();

        // The template query is chained from the capability callback, so softVersionHT111 is known
        // before any save can use it.
        getOsdCapability();
    }

    private void initIntentData() {
        String deviceName = "";
        // A discovered-device object in the intent takes priority; otherwise the name falls back
        // to the MAC extra when the name extra is empty or missing.
        if (getIntent().getSerializableExtra("sdc_item") == null) {
            deviceName = TextUtils.isEmpty(getIntent().getStringExtra("device_name")) ? getIntent().getStringExtra("MAC") : getIntent().getStringExtra("device_name");
        } else {
            DiscoveredDeviceBean discoveredDeviceBean = (DiscoveredDeviceBean) getIntent().getSerializableExtra("sdc_item");
            // When the discovered device reports the fixed default name, its IPv4 address is
            // stored instead, so the saved label identifies the device.
            deviceName = discoveredDeviceBean.getDevice_name().equals("HoloSens SDC") ? discoveredDeviceBean.getIpv4_ip() : discoveredDeviceBean.getDevice_name();
        }
        // Stored under the same key as the intent extra, so that key holds the device label for
        // this screen.
        SharedPrefUtils.getInstance().setString("device_name", deviceName);
    }

    @Override
    public void setContentViewVB() {
        binding = ActivityOsdConfigBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void setListener() {
        // The title's right button reloads from the device, which discards unsaved edits and
        // clears isDataChanged.
        binding.inTitle.imgTitleLeft.setOnClickListener(v -> goBack());
        binding.inTitle.imgTitleRight.setOnClickListener(v -> queryOsdConfigInfo());
        binding.llRegionTopLeft.setOnClickListener(v -> showOsdConfigDialog(binding.tvRegionConfigTopLeftTag, binding.tvRegionConfigTopLeftContent, REGION_TOP_LEFT));
        binding.llRegionTopRight.setOnClickListener(v -> showOsdConfigDialog(binding.tvRegionConfigTopRightTag, binding.tvRegionConfigTopRightContent, REGION_TOP_RIGHT));
        binding.llRegionBottomLeft.setOnClickListener(v -> showOsdConfigDialog(binding.tvRegionConfigBottomLeftTag, binding.tvRegionConfigBottomLeftContent, REGION_BOTTOM_LEFT));
        binding.llRegionBottomRight.setOnClickListener(v -> showOsdConfigDialog(binding.tvRegionConfigBottomRightTag, binding.tvRegionConfigBottomRightContent, REGION_BOTTOM_RIGHT));
        binding.btSaveOsdConfig.setOnClickListener(v -> saveOsdConfig());

        // Each watcher mirrors a corner's editable content into its preview label; all four calls
        // pass the top-left tag text, which the listener does not read.
        addRegionContentTextChangedListener(binding.tvRegionConfigTopLeftTag.getText().toString(), binding.tvRegionConfigTopLeftContent, binding.tvOsdRegionTopLeft);
        addRegionContentTextChangedListener(binding.tvRegionConfigTopLeftTag.getText().toString(), binding.tvRegionConfigTopRightContent, binding.tvOsdRegionTopRight);
        addRegionContentTextChangedListener(binding.tvRegionConfigTopLeftTag.getText().toString(), binding.tvRegionConfigBottomLeftContent, binding.tvOsdRegionBottomLeft);
        addRegionContentTextChangedListener(binding.tvRegionConfigTopLeftTag.getText().toString(), binding.tvRegionConfigBottomRightContent, binding.tvOsdRegionBottomRight);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * go back
     */
    private void goBack() {
        // With unsaved edits the user must confirm; cancelling leaves the screen open and the
        // edits in place.
        if (!isDataChanged) {
            finish();
        } else {
            DialogUtil.showCommonDialog(this, getString(R.string.config_un_save), getString(R.string.config_un_save_content), new AppCommonDialog.OnClickResultCallback() {
                @Override
                public void confirm() {
                    finish();
                }

                @Override
                public void cancel() {

                }
            });
        }
    }

    public void getOsdCapability() {
        SdcService.getInstance().getOsdCapability(new Callback<ROsdCapabilityRespBean>() {
            @Override
            public void exception(ActionException e) {
                // On failure the template is never queried, so originOsdConfigTemplate stays null
                // until the title's refresh button runs queryOsdConfigInfo.
                String deviceMsg = getString(R.string.RESTFUL_TIP_OSD_CAPABILITY_FAIL) + " " + e.getMessage() + " " + e.getErrorCode();
                MyLogUtils.processLog(deviceMsg);
                ToastUtils.showShort(deviceMsg);

            }

            @Override
            public void handle(ROsdCapabilityRespBean ROsdCapabilityRespBean) {
                MyLogUtils.processLog("getOsdCapability res: " + com.alibaba.fastjson.JSON.toJSONString(ROsdCapabilityRespBean));
                // The scan stops at the first capability whose font-size range includes 0; a null
                // range is skipped rather than treated as a match.
                for (ROsdCapabilityBean ROsdCapabilityBean : ROsdCapabilityRespBean.getOsdCapability()) {
                    if (ROsdCapabilityBean.getRangeOfFontSize() != null &&
                            ROsdCapabilityBean.getRangeOfFontSize().contains(0)) {
                        softVersionHT111 = true;
                        break;
                    }
                }
                queryOsdConfigInfo();
            }
        });
    }

    /**
     * query osd config info
     */
    private void queryOsdConfigInfo() {
        // The waiting screen is dismissed in both callbacks, so every path that shows it also
        // closes it.
        showWaitingScreen("");
        SdcService.getInstance().queryOsdConfigInfo(null, new Callback<OsdConfigTemplate>() {
            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                // Clearing the template on failure means a later save starts from an empty default
                // template built by initTemplate.
                originOsdConfigTemplate = null;
                MyLogUtils.processLog("queryOsdConfigInfo exception: " + e.getMessage());
                ToastUtils.showLong(ErrorCode.getErrorMessage(e.getErrorCode()));
            }

            @Override
            public void handle(OsdConfigTemplate osdConfigTemplate) {
                dismissWaitingScreen();
                MyLogUtils.processLog("queryOsdConfigInfo res: " + com.alibaba.fastjson.JSON.toJSONString(osdConfigTemplate));
                originOsdConfigTemplate = osdConfigTemplate;
                // initTemplate guarantees one enabled template with a non-null list, which
                // refreshConfigView and saveOsdConfig both rely on.
                originOsdConfigTemplate = initTemplate(originOsdConfigTemplate);
                refreshConfigView();
                // Reset after the refresh because writing the content fields fires the text
                // watchers, which would otherwise mark freshly loaded data as changed.
                isDataChanged = false;
            }
        });
    }

    /**
     * Refresh configuration interface view
     */
    private void refreshConfigView() {
        // Only the first template with enable equal to 1 is drawn; corners with no usable entry
        // keep whatever the view already shows.
        if (originOsdConfigTemplate.getOsdTemplateArry() == null || originOsdConfigTemplate.getOsdTemplateArry().isEmpty()) {
            return;
        }
        OsdTemplateInfo osdTemplateInfo = null;
        for (OsdTemplateInfo templateInfo : originOsdConfigTemplate.getOsdTemplateArry()) {
            if (templateInfo.getEnable() == 1) {
                osdTemplateInfo = templateInfo;
                break;
            }
        }
        if (osdTemplateInfo.getOsdParam() == null || osdTemplateInfo.getOsdParam().isEmpty()) {
            return;
        }
        for (OsdParamInfo osdParamInfo : osdTemplateInfo.getOsdParam()) {
            // Entries that are null, disabled, without a region, or whose content is blank after
            // trimming are skipped; saved empty corners are sent as a single space, so they are
            // skipped here on reload.
            if (osdParamInfo == null || osdParamInfo.getOsdEnable() == 0 || osdParamInfo.getOsdRegion() == null ||
                    TextUtils.isEmpty(osdParamInfo.getOsdContent().trim())) {
                continue;
            }
            // The trimmed content and its length are written back into the loaded entry, so the
            // in-memory template matches what is shown.
            String regionConfigContent = osdParamInfo.getOsdContent().trim();
            osdParamInfo.setOsdContent(regionConfigContent);
            osdParamInfo.setContentLen(regionConfigContent.length());
            // The tag is derived from the stored text: for example the saved date placeholder
            // contains DATE_TIME_TAG, so that corner is redrawn as date with the current time,
            // while any other non-empty text becomes free text.
            setOsdConfigRegionAndContent(getRegionConfigTag(regionConfigContent), osdParamInfo.getOsdRegion().getOriginPos(),
                    regionConfigContent);
        }
    }

    /**
     * Save OSD settings and send them to the device
     */
    private void saveOsdConfig() {
        // A JSON round trip gives a copy of the loaded template, so filling in entries for this
        // request does not change originOsdConfigTemplate; initTemplate then covers the case where
        // no template was loaded.
        OsdConfigTemplate data = com.alibaba.fastjson.JSON.parseObject(com.alibaba.fastjson.JSON.toJSONString(originOsdConfigTemplate), OsdConfigTemplate.class);
        data = initTemplate(data);
        OsdTemplateInfo osdTemplateInfo = null;
        // initTemplate has just ensured an enabled template exists, so this loop always finds one.
        for (OsdTemplateInfo templateInfo : data.getOsdTemplateArry()) {
            if (templateInfo.getEnable() == 1) {
                osdTemplateInfo = templateInfo;
                break;
            }
        }
        osdTemplateInfo.setEnable(1);
        // A missing or empty template name falls back to the same default name that initTemplate
        // uses.
        osdTemplateInfo.setTemplateName((osdTemplateInfo.getTemplateName() == null || osdTemplateInfo.getTemplateName().isEmpty()) ? ("OSD1") : osdTemplateInfo.getTemplateName());
        osdTemplateInfo.setRefSize(21);
        List<OsdParamInfo> osdParamInfos = osdTemplateInfo.getOsdParam();
        if (osdParamInfos == null) {
            osdTemplateInfo.setOsdParam(new ArrayList<>());
            osdParamInfos = osdTemplateInfo.getOsdParam();
        }
        // The four corner rows overwrite the first four entries of the list in place and append
        // new ones when the list is shorter.
        addOsdParam(osdParamInfos);
        // Counts are taken after addOsdParam so they include any entries it appended.
        osdTemplateInfo.setNumOfOsdParam(osdParamInfos.size());
        data.setNumOfTemplate(data.getOsdTemplateArry().size());
        showWaitingScreen("");
        MyLogUtils.processLog("saveOsdConfig param: " + com.alibaba.fastjson.JSON.toJSONString(data));

        // On success the screen closes without reloading; on failure the screen and its edits
        // remain, so the user can try again.
        SdcService.getInstance().setOsdConfigInfo(data, new Callback<BaseResult>() {
            @Override
            public void exception(ActionException e) {
                dismissWaitingScreen();
                // After a failed save the loaded template is kept, so the next save builds from
                // it again.
                MyLogUtils.processLog("saveOsdConfig exception: " + e.getMessage());
                ToastUtils.showShort(getString(R.string.setting_fail));
            }

            @Override
            public void handle(BaseResult baseResult) {
                dismissWaitingScreen();
                ToastUtils.showShort(getString(R.string.setting_succeed));
                finish();
            }
        });
    }

    /**
     * Add OSD configuration parameters
     *
     * @param osdParamInfos osd param list
     */
    private void addOsdParam(List<OsdParamInfo> osdParamInfos) {
        // Corners are written in code order top-left, top-right, bottom-right, bottom-left, so
        // with the counter starting at 0 the ids 0 to 3 match the region codes 0 to 3.
        int i = 0;
        i = setOsdParamInfo(osdParamInfos, REGION_TOP_LEFT, i,
                binding.tvRegionConfigTopLeftTag.getText().toString(),
                binding.tvRegionConfigTopLeftContent.getText().toString());
        i = setOsdParamInfo(osdParamInfos, REGION_TOP_RIGHT, i,
                binding.tvRegionConfigTopRightTag.getText().toString(),
                binding.tvRegionConfigTopRightContent.getText().toString());
        i = setOsdParamInfo(osdParamInfos, REGION_BOTTOM_RIGHT, i,
                binding.tvRegionConfigBottomRightTag.getText().toString(),
                binding.tvRegionConfigBottomRightContent.getText().toString());
        i = setOsdParamInfo(osdParamInfos, REGION_BOTTOM_LEFT, i,
                binding.tvRegionConfigBottomLeftTag.getText().toString(),
                binding.tvRegionConfigBottomLeftContent.getText().toString());
    }

    /**
     * Fills list slot i from one corner and returns i plus one for the next call; for example with
     * two existing entries, the calls for slots 0 and 1 reuse them and the calls for slots 2 and 3
     * create new entries.
     */
    private int setOsdParamInfo(List<OsdParamInfo> osdParamInfos, int region, int i, String tag, String content) {
        OsdParamInfo osdParamInfo;
        // Existing entries keep any fields this method does not overwrite, such as values the
        // device returned.
        if (osdParamInfos.size() > i) {
            osdParamInfo = osdParamInfos.get(i);
        } else {
            osdParamInfo = new OsdParamInfo();
        }
        osdParamInfo.setOsdFormat(softVersionHT111 ? OSD_FORMAT_111 : OSD_FORMAT);
        osdParamInfo.setFormatLen(osdParamInfo.getOsdFormat().length());
        // An entry is given a region here when it has none, and this branch is also the only place
        // an entry is appended to the list.
        if (osdParamInfo.getOsdRegion() == null) {
            osdParamInfo.setOsdRegion(new OsdRegion());
            osdParamInfos.add(osdParamInfo);
        }
        // The id is the slot index before the increment; the incremented value is what the method
        // returns.
        osdParamInfo.setOsdId(i++);
        osdParamInfo.setOsdEnable(1);
        // The region code overwrites any position the entry had before, so the list's slot order
        // decides which entry belongs to which corner.
        osdParamInfo.getOsdRegion().setOriginPos(region);
        osdParamInfo.setOsdContent(generateContent(osdParamInfo.getOsdRegion(), tag, content));
        // Empty content is sent as a single space; refreshConfigView trims it away on load and
        // treats that corner as having no content.
        osdParamInfo.setOsdContent(TextUtils.isEmpty(osdParamInfo.getOsdContent()) ? (" ") : osdParamInfo.getOsdContent());
        // The length is taken after the space substitution, so an empty corner is sent with length
        // 1.
        osdParamInfo.setContentLen(osdParamInfo.getOsdContent().length());
        return i;
    }

    /**
     * Sets the same fixed start position and height on every region, then returns the content to
     * send for the corner's tag.
     */
    private String generateContent(OsdRegion osdRegion, String tag, String content) {
        osdRegion.setStartX(OSD_CONFIG_MARGIN);
        osdRegion.setStartY(OSD_CONFIG_MARGIN);
        osdRegion.setHeight(OSD_REGION_HEIGHT);
        // Date corners send the placeholder rather than the displayed time, and any other tag
        // sends the field's text unchanged.
        return tag.equals(getString(R.string.osd_config_date)) ? DATE_TIME_FORMAT : content;
    }

    /**
     * Normalises a template so that it is non-null, has a non-null template list, and contains at
     * least one template with enable equal to 1.
     */
    private OsdConfigTemplate initTemplate(OsdConfigTemplate data) {
        data = data == null ? (new OsdConfigTemplate()) : data;
        // A missing template list becomes an empty list, so the loop below runs zero times and a
        // default template is added.
        data.setOsdTemplateArry(data.getOsdTemplateArry() == null ? (new ArrayList<>()) : data.getOsdTemplateArry());
        OsdTemplateInfo osdTemplateInfo = null;
        boolean hasEnable = false;
        for (OsdTemplateInfo templateInfo : data.getOsdTemplateArry()) {
            if (templateInfo.getEnable() == 1) {
                osdTemplateInfo = templateInfo;
                hasEnable = true;
                break;
            }
        }
        // Only when no template is enabled is a new one appended; an existing enabled template is
        // kept as it is.
        if (!hasEnable) {
            osdTemplateInfo = new OsdTemplateInfo();
            osdTemplateInfo.setEnable(1);
            osdTemplateInfo.setOsdParam(new ArrayList<>());
            // The new id is the list size before adding; for example with two disabled templates
            // the new one gets id 2 and sits at index 2.
            osdTemplateInfo.setTemplateId(data.getOsdTemplateArry().size());
            osdTemplateInfo.setTemplateName("OSD1");
            osdTemplateInfo.setRefSize(21);
            data.getOsdTemplateArry().add(osdTemplateInfo);
        }
        return data;
    }

    /**
     * Show OSD configuration dialog view
     *
     * @param tvRegionConfigTag     text view of region config tag
     * @param tvRegionConfigContent text view of region config content
     * @param region                OSD location area
     */
    private void showOsdConfigDialog(TextView tvRegionConfigTag, TextView tvRegionConfigContent,
                                     int region) {
        // The tag list is date, free text, no content, in that order; the dialog reports the
        // chosen position, which indexes this same array.
        String[] osdConfigTagArr = getOsdConfigTagArr();
        ShowDialogParameter showDialogParameter = new ShowDialogParameter();
        showDialogParameter.setTitle(getString(R.string.osd_config_dialog_title));
        showDialogParameter.setStrYes(getString(R.string.confirm));
        showDialogParameter.setStrNo(getString(R.string.cancel));
        // The dialog is prefilled only when the corner already holds free text; date and
        // no-content corners start with an empty input.
        String content = getString(R.string.osd_config_location).equals(tvRegionConfigTag.getText().toString()) ? tvRegionConfigContent.getText().toString() : "";
        // The preselected position is the current tag's index in the array, or -1 if the row's
        // label is not one of the three tags.
        DialogUtil.showOsdConfigDialog(SDCConfig2OSDActivity.this, showDialogParameter,
                Arrays.asList(osdConfigTagArr).indexOf(tvRegionConfigTag.getText().toString()), osdConfigTagArr,
                content, new AppCommonDialog.OnChoiceClickCallback() {
                    @Override
                    public void confirm(int which, String content) {
                        // A choice applies at once when the corner currently has no content, when
                        // the new choice is no content, or when the tag stays the same; any other
                        // change of tag needs confirmation first.
                        if (TextUtils.equals(getString(R.string.osd_config_without_content), tvRegionConfigTag.getText())
                                || TextUtils.equals(getString(R.string.osd_config_without_content), osdConfigTagArr[which])
                                || TextUtils.equals(tvRegionConfigTag.getText(), osdConfigTagArr[which])) {
                            isDataChanged = true;
                            setOsdConfigRegionAndContent(osdConfigTagArr[which], region, content);
                        } else {
                            // Replacement is deferred to a confirm dialog; cancelling there leaves
                            // the corner and the changed flag as they were.
                            showReplaceRegionConfigDialog(osdConfigTagArr[which], region, content);
                        }
                    }

                    @Override
                    public void cancel() {
                    }
                });
    }

    /**
     * The watcher sets isDataChanged for every text change, including those made by
     * setOsdConfigRegionAndContent.
     */
    private void addRegionContentTextChangedListener(String regionConfigTag, EditText regionContentEdt, TextView regionContentTv) {
        regionContentEdt.addTextChangedListener(new CommonUtil.CommonTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview label always shows the content field's current text.
                isDataChanged = true;
                regionContentTv.setText(s);
            }
        });
    }

    /**
     * show replace region config dialog
     *
     * @param regionConfigTag region config tag
     * @param region          region
     * @param content         user selected option content
     */
    private void showReplaceRegionConfigDialog(String regionConfigTag, int region, String content) {
        // Only a confirmed replacement marks data changed and redraws the corner; the replaced
        // text is not kept anywhere.
        DialogUtil.showCommonDialog(this, getString(R.string.replace_osd_config_dialog_title),
                getString(R.string.replace_osd_config_dialog_msg), new AppCommonDialog.OnClickResultCallback() {
                    @Override
                    public void confirm() {
                        isDataChanged = true;
                        setOsdConfigRegionAndContent(regionConfigTag, region, content);
                    }

                    @Override
                    public void cancel() {

                    }
                });
    }

    @NonNull
    private String[] getOsdConfigTagArr() {
        // The order here fixes the indices that showOsdConfigDialog uses for the preselected item
        // and the returned choice.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.osd_config_date));
        list.add(getString(R.string.osd_config_location));
        list.add(getString(R.string.osd_config_without_content));
        return list.toArray(new String[list.size()]);
    }

    /**
     * When the title is set to none, the content is cleared; When the title is set to Date Time, the time is set
     * to the current time. When other titles are set, the current content is saved
     *
     * @param regionConfigTag region config tag
     * @param region          OSD location area
     * @param content         region config content
     */
    private void setOsdConfigRegionAndContent(String regionConfigTag, int region, String content) {
        // Date corners always show the time at which the tag was applied; the preview does not
        // update afterwards.
        if (getString(R.string.osd_config_date).equals(regionConfigTag)) {
            content = SDF.format(new Date());
        } else if (!getString(R.string.osd_config_location).equals(regionConfigTag)) {
            // Any tag other than date or free text clears the content, so the no-content tag
            // always shows an empty field.
            content = "";
        }
        // Region codes outside 0 to 3 fall through to the top-left case.
        switch (region) {
            case REGION_TOP_LEFT:
            // The four cases are alike: they hide the preview only for the no-content tag, write
            // the content to the preview and the field, and set the tag label.
            default:
                binding.tvOsdRegionTopLeft.setVisibility(getString(R.string.osd_config_without_content).equals(regionConfigTag) ? View.GONE : View.VISIBLE);
                binding.tvOsdRegionTopLeft.setText(content);
                binding.tvRegionConfigTopLeftTag.setText(regionConfigTag);
                // Setting the field text fires its watcher, which sets isDataChanged and mirrors
                // the text into the preview.
                binding.tvRegionConfigTopLeftContent.setText(content);
                // Only free-text corners can be typed into; date and no-content fields stay
                // read-only.
                binding.tvRegionConfigTopLeftContent.setEnabled(getString(R.string.osd_config_location).equals(regionConfigTag));
                break;
            case REGION_TOP_RIGHT:
                binding.tvOsdRegionTopRight.setVisibility(getString(R.string.osd_config_without_content).equals(regionConfigTag) ? View.GONE : View.VISIBLE);
                binding.tvOsdRegionTopRight.setText(content);
                binding.tvRegionConfigTopRightTag.setText(regionConfigTag);
                binding.tvRegionConfigTopRightContent.setText(content);
                binding.tvRegionConfigTopRightContent.setEnabled(getString(R.string.osd_config_location).equals(regionConfigTag));
                break;
            case REGION_BOTTOM_RIGHT:
                binding.tvOsdRegionBottomRight.setVisibility(getString(R.string.osd_config_without_content).equals(regionConfigTag) ? View.GONE : View.VISIBLE);
                binding.tvOsdRegionBottomRight.setText(content);
                binding.tvRegionConfigBottomRightTag.setText(regionConfigTag);
                binding.tvRegionConfigBottomRightContent.setText(content);
                binding.tvRegionConfigBottomRightContent.setEnabled(getString(R.string.osd_config_location).equals(regionConfigTag));
                break;
            case REGION_BOTTOM_LEFT:
                binding.tvOsdRegionBottomLeft.setVisibility(getString(R.string.osd_config_without_content).equals(regionConfigTag) ? View.GONE : View.VISIBLE);
                binding.tvOsdRegionBottomLeft.setText(content);
                binding.tvRegionConfigBottomLeftTag.setText(regionConfigTag);
                binding.tvRegionConfigBottomLeftContent.setText(content);
                binding.tvRegionConfigBottomLeftContent.setEnabled(getString(R.string.osd_config_location).equals(regionConfigTag));
                break;
        }
    }

    /**
     * get region config tag
     *
     * @param content region config real content
     * @return region config tag
     */
    private String getRegionConfigTag(String content) {
        // Empty content maps to the no-content tag, so the caller clears that corner.
        if (TextUtils.isEmpty(content)) {
            return getString(R.string.osd_config_without_content);
        }
        // Any text containing the date marker counts as a date entry, even with other text around
        // it; everything else is free text.
        return content.contains(DATE_TIME_TAG) ? getString(R.string.osd_config_date) : getString(R.string.osd_config_location);
    }

    /**
     * save region config content
     *
     * @param content region config real content
     * @return region config show content
     */
    private String saveRegionConfigContent(String content) {
        // Returns empty for empty input, and the current formatted time in place of any content
        // that holds the date marker.
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Other content is returned unchanged, as free text.
        return content.contains(DATE_TIME_TAG) ? SDF.format(new Date()) : content;
    }
}

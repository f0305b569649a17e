/*
 * Runs a screen that finds cameras on the local network by UDP multicast and lets the user
 * activate them, assign IP addresses or hand them to a batch cloud-platform screen. Every request
 * is a 16-byte header followed by a JSON body. The header holds a random 4-byte id, the constants
 * 2 and 16, and a big-endian body length. Each request runs on a pooled worker thread that sends
 * the frame three times, then reads replies whose id matches. parseData and sendDeviceRespMessage
 * forward the JSON to the main-thread handler as coded messages. The handler updates the shared
 * device list `data` and the adapter. Activation and IP changes first send a key exchange; its
 * reply chooses the next request through `operationType`, and `operationList` holds the devices
 * being worked on.
 */
package com.huawei.sdc.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.huawei.sdc.R;
import com.huawei.sdc.adapter.DeviceAdapter;
import com.huawei.sdc.adapter.OnRecycleItemClick;
import com.huawei.sdc.adapter.OnUpdateCount;
import com.huawei.sdc.base.BaseActivity;
import com.huawei.sdc.bean.ActivateRespBean;
import com.huawei.sdc.bean.DiscoveredDeviceBean;
import com.huawei.sdc.bean.ExchangeKeyRespBean;
import com.huawei.sdc.bean.IPBean;
import com.huawei.sdc.bean.SetIPRespBean;
import com.huawei.sdc.databinding.ActivityMainSdcBinding;
import com.huawei.sdc.utils.CertUtils;
import com.huawei.sdc.utils.CommonUtil;
import com.huawei.sdc.utils.Constants;
import com.huawei.sdc.utils.EncryUtils;
import com.huawei.sdc.utils.EncryptUtils;
import com.huawei.sdc.utils.IPUtils;
import com.huawei.sdc.utils.MyLogUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.net.DatagramPacket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AcgReporter;

public class SDCMainActivity extends BaseActivity {

    private ActivityMainSdcBinding binding;

    /**
     * Shared discovery frame with a 16-byte header and no body. initDiscData fills it, and it must
     * run before discover, which sends this array and copies its first 4 bytes as the reply id.
     */
    private static final byte[] DISC_DATA = new byte[16];

    /**
     * At most 10 socket tasks run at once; doExchangeKey queues one task per selected device, so
     * any beyond 10 wait for a free thread.
     */
    private final ExecutorService executorService = Executors.newFixedThreadPool(10);
    /**
     * Device list shown by the adapter. The handler, click listeners and result callbacks change
     * it on the main thread; worker threads only read it through getDevice while building frames.
     */
    private List<DiscoveredDeviceBean> data = new ArrayList<>();
    private DeviceAdapter adapter;
    /**
     * 1 = activate, 2 = set IP, 3 = cloud platform; set before getOperationList and read again
     * when key-exchange replies and errors arrive, so a later button press changes how replies
     * still in flight are handled.
     */
    private int operationType = -1;
    private String caller;
    /**
     * Password returned by the password screen; encryptPwd joins it to each device's random value,
     * so it must be set before doExchangeKey starts the chain.
     */
    private String businessPWD = "";
    private String projectId;
    /**
     * Set on the first successful activation and reported back to a "WeFTTR" caller by
     * returnDiscoveredDevices.
     */
    private boolean alreadyActivate = false;
    private boolean openingCompleteFlag = false;//是否发送完成开局通知
    @Override
    public void setContentViewVB() {
        binding = ActivityMainSdcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        MyLogUtils.initLog(this);
        caller = getIntent().getStringExtra("CALLER");
        projectId = getIntent().getStringExtra("projectId");

        if (caller == null || caller.isEmpty()) {
            caller = "SELF";
        }
        MyLogUtils.processLog("caller: " + caller);

        CertUtils.setRPK(this);
    }

    /**
     * Builds the discovery frame before anything can send it, wires the list and bottom bar to the
     * caller type, then starts a refresh, which reaches discover through the refresh listener.
     */
    @Override
    public void initView() {
        CommonUtil.initToast();
        initDiscData();
        initAdapter();
        initTitle();
        initBottomButton();

        binding.smartRefreshLayout.autoRefresh();
    }



    /**
     * Binds the UI to the flows: item taps open per-device config, refresh runs discovery, the
     * bottom buttons start activation, IP setting or the cloud-platform batch, and select-all
     * toggles the checked flag on every device.
     */
    @Override
    public void setListener() {
        adapter.setOnRecycleItemClick(new OnRecycleItemClick() {
            @Override
            public void onItemClick(int position) {
                // The position is checked against the list because the list can be cleared by a
                // new refresh while the adapter still shows old rows.
                if (position < data.size()) {
                    if (data.get(position).isActivated()) {
                        // Only activated devices open the config screen; the result comes back
                        // under REQUEST_CODE_REBOOT, where the device is dropped from the list by
                        // MAC.
                        Intent intent = new Intent();
                        intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.SDCConfig1Activity");
                        intent.putExtra("sdc_item", data.get(position));
                        intent.putExtra("CALLER", caller);
                        startActivityForResult(intent, Constants.REQUEST_CODE_REBOOT);
                    }
                    else {
                        ToastUtils.showShort(getString(R.string.sdc_main_live_tip));
                    }
                }
            }
        });

        adapter.setOnUpdateCount(new OnUpdateCount() {
            @Override
            public void onUpdateCount(int number) {
                updateCount();
            }
        });

        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                discover();
            }
        });

        // The title back button and the hardware back key both pass the found devices to the
        // caller before finishing.
        binding.inTitle.rlTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnDiscoveredDevices();
                finish();
            }
        });

        binding.inTitle.rlTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.smartRefreshLayout.autoRefresh();
            }
        });

        binding.cbCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                for (DiscoveredDeviceBean item : data) {
                    item.setChecked(checked);
                }
                adapter.notifyDataSetChanged();

                updateCount();
            }
        });

        // Flips the checkbox and marks every device to match; setChecked also fires the checkbox
        // listener above, which does the same loop and count.
        binding.tvCheckAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boolean isCheck = !binding.cbCheckAll.isChecked();
                binding.cbCheckAll.setChecked(isCheck);
                for (DiscoveredDeviceBean item : data) {
                    item.setChecked(isCheck);
                }
                adapter.notifyDataSetChanged();

                updateCount();
            }
        });

        binding.rlSupportTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShort(getString(R.string.SUPPORT_TIP_SDC));
            }
        });

        binding.tvActive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivateDialog();
            }
        });
        binding.tvActiveWf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showActivateDialog();
            }
        });

        binding.tvSetIp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSetIpDialog();
            }
        });

        // The cloud-platform batch needs storage read permission; if it is missing, the request
        // result reaches onRequestPermissionsResult, which continues the same path once it is
        // granted.
        binding.tvCloudPlatformWf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(SDCMainActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    toCloudPlatformActivity();
                }
                else {
                    ActivityCompat.requestPermissions(SDCMainActivity.this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, Constants.REQUEST_CODE_PERM_STORAGE);
                }
            }
        });
    }


    /**
     * Built during field setup on the thread that creates the activity, so the callback runs
     * there. Worker threads post here through sendMessage, and all list and adapter changes stay
     * on one thread.
     */
    private Handler handler = new Handler(Looper.myLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(@NonNull Message message) {
            // Codes: 10 search reply, 11 discovery finished, 12 key-exchange reply, 13 activation
            // reply, 14 set-IP reply, -1 text to show.
            int msg_code = message.getData().getInt("msg_code");
            String msg_content = message.getData().getString("msg_content");

            if (msg_code == 10) {
                try {
                    DiscoveredDeviceBean device_bean = GsonUtils.fromJson(msg_content, DiscoveredDeviceBean.class);
                    // Keeps only "SDC" or "IPC" types and skips a device already listed by serial
                    // or MAC, since each search frame is sent three times and a device may answer
                    // each one.
                    if ((device_bean.getDevice_type().trim().equals("SDC") || device_bean.getDevice_type().trim().equals("IPC"))
                            && getDevice(device_bean.getSn(), device_bean.getMAC()) == null) {
                        data.add(device_bean);
                        // The list is re-sorted on every insert, so unactivated devices stay first
                        // in IP order.
                        sortDataList();
                        adapter.setData(data);
                        handleSRLEmpty();
                        updateCount();
                    }
                } catch (Exception e) {
                    // A reply that fails to parse is reported to the user and logged; the device
                    // is not added.
                    ToastUtils.showLong(getString(R.string.sdc_main_parse_err_1) + e.getMessage());
                    MyLogUtils.processLog(getString(R.string.sdc_main_parse_err_1) + e.getMessage());
                }
            }
            else if (msg_code == 11) {
                // Sent from discover's catch block; the receive loop only ends by an exception,
                // normally the receive timeout.
                postDiscover();
            }
            else if (msg_code == 12) {
                // A successful key exchange leads to the next request chosen by operationType
                // inside handleMulExchangeKeyResp.
                try {
                    ExchangeKeyRespBean respBean = GsonUtils.fromJson(msg_content, ExchangeKeyRespBean.class);
                    handleMulExchangeKeyResp(respBean);
                } catch (Exception e) {
                    ToastUtils.showLong(getString(R.string.sdc_main_parse_err_2) + e.getMessage());
                    MyLogUtils.processLog(getString(R.string.sdc_main_parse_err_2) + e.getMessage());
                }
            }
            else if (msg_code == 13) {
                try {
                    ActivateRespBean respBean = GsonUtils.fromJson(msg_content, ActivateRespBean.class);
                    handleMulActivateResp(respBean);
                } catch (Exception e) {
                    ToastUtils.showLong(getString(R.string.sdc_main_parse_err_3) + e.getMessage());
                    MyLogUtils.processLog(getString(R.string.sdc_main_parse_err_3) + e.getMessage());
                }
                // Runs after every activation reply, even one that failed to parse;
                // sendBroadcastToSOHO itself limits the broadcast to once.
                sendBroadcastToSOHO();
            }
            else if (msg_code == 14) {
                try {
                    SetIPRespBean respBean = GsonUtils.fromJson(msg_content, SetIPRespBean.class);
                    handleMulSetIPResp(respBean);
                } catch (Exception e) {
                    ToastUtils.showLong(getString(R.string.sdc_main_parse_err_4) + e.getMessage());
                    MyLogUtils.processLog(getString(R.string.sdc_main_parse_err_4) + e.getMessage());
                }
            }
            else if (msg_code == -1) {
                ToastUtils.showLong(msg_content);
                MyLogUtils.processLog(msg_content);
            }

            // Returning false tells the Handler the callback did not consume the message, so
            // Handler.handleMessage also runs.
            return false;
        }
    });

    /**
     * Reads 4 bytes as a big-endian int, the reverse of int2Bytes4; for example bytes 0,0,1,44
     * give 300.
     */
    private int bytes42Int(byte[] bs) {
        ByteBuffer buffer = ByteBuffer.wrap(bs);
        return buffer.getInt();
    }

    /**
     * Clears the list, then on a worker thread multicasts the search frame and feeds every reply
     * to parseData until no packet arrives for 5 seconds. The timeout exception then tells the
     * handler that discovery finished.
     */
    private void discover() {
        preDiscover();

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                MulticastSocket sendSocket = null;
                MulticastSocket recvSocket = null;

                try {
                    // Separate send and receive sockets share port 32902, which is why both set
                    // address reuse; the other request methods open the same pair.
                    sendSocket = new MulticastSocket(32902);
                    sendSocket.setReuseAddress(true);
                    // Passing true asks the platform to disable loopback of this host's own
                    // packets; it is only a hint, so parseData and sendDeviceRespMessage still
                    // filter out echoed requests.
                    sendSocket.setLoopbackMode(true);

                    InetAddress multicastAddress = InetAddress.getByName(getString(R.string.sdc_disc_group));

                    recvSocket = new MulticastSocket(32902);
                    recvSocket.setReuseAddress(true);
                    recvSocket.setLoopbackMode(true);
                    // The timeout applies to each receive call, so every reply restarts the 5
                    // seconds and discovery lasts until the network goes quiet.
                    recvSocket.setSoTimeout(5000);
                    if (multicastAddress.isMulticastAddress()) {
                        recvSocket.joinGroup(multicastAddress);
                    }

                    // The frame is sent three times with short pauses to cover UDP loss; duplicate
                    // replies are dropped by the getDevice check in the handler.
                    DatagramPacket sendPacket = new DatagramPacket(DISC_DATA, DISC_DATA.length, multicastAddress, 32902);
                    sendSocket.send(sendPacket);
                    Thread.sleep(10);
                    sendSocket.send(sendPacket);
                    Thread.sleep(30);
                    sendSocket.send(sendPacket);
                    MyLogUtils.processLog("The search command has been delivered");

                    DatagramPacket recvPacket = new DatagramPacket(new byte[2048], 2048);
                    // Replies must echo the first 4 bytes of the request, and parseData compares
                    // against this copy.
                    byte[] id = new byte[4];
                    System.arraycopy(DISC_DATA, 0, id, 0, 4);
                    // The loop does not stop on a match because many devices answer one search;
                    // only the timeout or another exception ends it.
                    while (true) {
                        recvSocket.receive(recvPacket);
                        parseData(recvPacket, 0, id);
                    }
                } catch (Exception e) {
                    String message = "discover ex " + e.getMessage();
                    MyLogUtils.processLog(message);

                    // Ends the refresh on any failure, including the normal timeout, so the
                    // spinner stops and the empty view updates.
                    sendMessage(11, "");

                    // These socket errors are matched by message text and mean no usable network,
                    // so the user gets a check-network tip besides the log.
                    if (message.contains("setsockopt failed: ENODEV") || message.contains("sendto failed: ENETUNREACH")) {
                        sendMessage(-1, getString(R.string.sdc_main_tip_check_network));
                    }
                }
                finally {
                    try {
                        if (sendSocket != null)
                            sendSocket.close();
                        if (recvSocket != null)
                            recvSocket.close();
                    }
                    catch (Exception ex) {
                        MyLogUtils.processLog("discover fi e, " + ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Builds the activation frame on the calling thread, where it reads `data` and businessPWD,
     * then sends it and waits on a worker thread. The worker stops at the first matching activate
     * reply or after 10 silent seconds.
     */
    private void doActive(ExchangeKeyRespBean respBean) {
        byte[] reqData = generateActiveData(respBean);

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                MulticastSocket sendSocket = null;
                MulticastSocket recvSocket = null;
                try {
                    sendSocket = new MulticastSocket(32902);
                    sendSocket.setReuseAddress(true);
                    sendSocket.setLoopbackMode(true);

                    InetAddress multicastAddress = InetAddress.getByName(getString(R.string.sdc_disc_group));

                    recvSocket = new MulticastSocket(32902);
                    recvSocket.setReuseAddress(true);
                    recvSocket.setLoopbackMode(true);
                    recvSocket.setSoTimeout(10 * 1000);
                    if (multicastAddress.isMulticastAddress()) {
                        recvSocket.joinGroup(multicastAddress);
                    }

                    DatagramPacket sendPacket = new DatagramPacket(reqData, reqData.length, multicastAddress, 32902);
                    sendSocket.send(sendPacket);
                    Thread.sleep(10);
                    sendSocket.send(sendPacket);
                    Thread.sleep(30);
                    sendSocket.send(sendPacket);
                    MyLogUtils.processLog("The active command has been delivered, data: " + getMSData(reqData));

                    DatagramPacket recvPacket = new DatagramPacket(new byte[2048], 2048);
                    byte[] id = new byte[4];
                    // Each activation frame gets a fresh random id, so only the reply to this
                    // device's request matches.
                    System.arraycopy(reqData, 0, id, 0, 4);
                    while (true) {
                        recvSocket.receive(recvPacket);
                        boolean bSuccess = parseData(recvPacket, 2, id);
                        if (bSuccess)
                            break;
                    }
                }
                catch (Exception e) {
                    MyLogUtils.processLog("activate ex " + e.getMessage());
                }
                finally {
                    try {
                        if (sendSocket != null)
                            sendSocket.close();
                        if (recvSocket != null)
                            recvSocket.close();
                    }
                    catch (Exception ex) {
                        MyLogUtils.processLog("doActive fi e, " + ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Starts one key-exchange task per device in operationList, each with its own random id. The
     * worker stops after the first matching reply or a 10-second silence, and that reply goes to
     * the handler as code 12.
     */
    private void doExchangeKey() {
        for (DiscoveredDeviceBean bean : operationList) {
            // The frame is built before the task is queued, so each task keeps the bytes of its
            // own device even though tasks run later.
            byte[] reqData = generateChangeKeyData(bean);

            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    MulticastSocket sendSocket = null;
                    MulticastSocket recvSocket = null;
                    try {
                        sendSocket = new MulticastSocket(32902);
                        sendSocket.setReuseAddress(true);
                        sendSocket.setLoopbackMode(true);

                        InetAddress multicastAddress = InetAddress.getByName(getString(R.string.sdc_disc_group));

                        recvSocket = new MulticastSocket(32902);
                        recvSocket.setReuseAddress(true);
                        recvSocket.setLoopbackMode(true);
                        recvSocket.setSoTimeout(10 * 1000);
                        if (multicastAddress.isMulticastAddress()) {
                            recvSocket.joinGroup(multicastAddress);
                        }

                        DatagramPacket sendPacket = new DatagramPacket(reqData, reqData.length, multicastAddress, 32902);
                        sendSocket.send(sendPacket);
                        Thread.sleep(10);
                        sendSocket.send(sendPacket);
                        Thread.sleep(30);
                        sendSocket.send(sendPacket);
                        MyLogUtils.processLog("The exchange key command has been delivered, dest: " + bean.getIpv4_ip() + ", " + bean.getMAC());

                        DatagramPacket recvPacket = new DatagramPacket(new byte[2048], 2048);
                        byte[] id = new byte[4];
                        System.arraycopy(reqData, 0, id, 0, 4);
                        while (true) {
                            recvSocket.receive(recvPacket);
                            boolean bSuccess = parseData(recvPacket, 1, id);
                            if (bSuccess)
                                break;
                        }
                    }
                    catch (Exception e) {
                        MyLogUtils.processLog("exchange key ex " + e.getMessage());
                    }
                    finally {
                        try {
                            if (sendSocket != null)
                                sendSocket.close();
                            if (recvSocket != null)
                                recvSocket.close();
                        }
                        catch (Exception ex) {
                            MyLogUtils.processLog("doExchangeKey fi e, " + ex.getMessage());
                        }
                    }
                }
            });
        }
    }

    /**
     * Same send-and-wait pattern as doActive, but the frame is a set-IP request and the reply is
     * matched as method 3.
     */
    private void doSetIP(ExchangeKeyRespBean respBean) {
        byte[] reqData = generateSetIPData(respBean);

        executorService.execute(new Runnable() {
            @Override
            public void run() {
                MulticastSocket sendSocket = null;
                MulticastSocket recvSocket = null;
                try {
                    sendSocket = new MulticastSocket(32902);
                    sendSocket.setReuseAddress(true);
                    sendSocket.setLoopbackMode(true);

                    InetAddress multicastAddress = InetAddress.getByName(getString(R.string.sdc_disc_group));

                    recvSocket = new MulticastSocket(32902);
                    recvSocket.setReuseAddress(true);
                    recvSocket.setLoopbackMode(true);
                    recvSocket.setSoTimeout(10 * 1000);
                    if (multicastAddress.isMulticastAddress()) {
                        recvSocket.joinGroup(multicastAddress);
                    }

                    DatagramPacket sendPacket = new DatagramPacket(reqData, reqData.length, multicastAddress, 32902);
                    sendSocket.send(sendPacket);
                    Thread.sleep(10);
                    sendSocket.send(sendPacket);
                    Thread.sleep(30);
                    sendSocket.send(sendPacket);
                    MyLogUtils.processLog("The set ip command has been delivered, data: " + getMSData(reqData));

                    DatagramPacket recvPacket = new DatagramPacket(new byte[2048], 2048);
                    byte[] id = new byte[4];
                    System.arraycopy(reqData, 0, id, 0, 4);
                    while (true) {
                        recvSocket.receive(recvPacket);
                        boolean bSuccess = parseData(recvPacket, 3, id);
                        if (bSuccess)
                            break;
                    }
                }
                catch (Exception e) {
                    MyLogUtils.processLog("set ip ex " + e.getMessage());
                }
                finally {
                    try {
                        if (sendSocket != null)
                            sendSocket.close();
                        if (recvSocket != null)
                            recvSocket.close();
                    }
                    catch (Exception ex) {
                        MyLogUtils.processLog("doSetIP fi e, " + ex.getMessage());
                    }
                }
            }
        });
    }

    /**
     * Joins the device's random value, '@' and the business password, then encrypts the bytes with
     * the device's public key. For example, random "abc" and password "xyz" give the 7 bytes of
     * "abc@xyz". Returns an empty string if encryption throws, and the failure is only logged.
     */
    private String encryptPwd(ExchangeKeyRespBean respBean) {
        String random = respBean.getRandom();

        byte[] random_bytes = random.getBytes();
        byte[] pwd_bytes = businessPWD.getBytes();

        // The array length equals the random length plus one for the separator plus the password
        // length, which matches the two copy loops.
        byte[] all_bytes = new byte[random_bytes.length + 1 + businessPWD.getBytes().length];

        for (int i = 0; i < random_bytes.length; i++) {
            all_bytes[i] = random_bytes[i];
        }

        all_bytes[random_bytes.length] = '@';

        for (int i = 0; i < pwd_bytes.length; i++) {
            all_bytes[random_bytes.length + i + 1] = pwd_bytes[i];
        }

        String encrypted_pwd = "";
        try {
            encrypted_pwd = EncryptUtils.encryptByPublicKey(respBean.getPublic_key(), all_bytes);
        } catch (Exception e) {
            MyLogUtils.processLog(getString(R.string.sdc_main_tip_encrypt_pwd_failed) + e.getMessage());
        }

        return encrypted_pwd;
    }

    /**
     * Fills bytes 0 to 3 of the given frame with secure random bytes; that part of the header is
     * the id the device echoes back.
     */
    private void generate4ByteRandom(byte[] data) {
        //4byte
        byte[] rand_bytes = new byte[4];
        SecureRandom random = new SecureRandom();
        random.nextBytes(rand_bytes);

        data[0] = rand_bytes[0];
        data[1] = rand_bytes[1];
        data[2] = rand_bytes[2];
        data[3] = rand_bytes[3];
    }

    /**
     * Builds the activation frame from a key-exchange reply. The JSON has method, sn, MAC, an
     * account name chosen by device type and the encrypted password. It sits after a 16-byte
     * header whose last 4 bytes hold the JSON byte length.
     */
    private byte[] generateActiveData(ExchangeKeyRespBean respBean) {
        JsonObject j_object = new JsonObject();
        j_object.addProperty("method", "activate_device_req");
        j_object.addProperty("sn", respBean.getSn());
        j_object.addProperty("MAC", respBean.getMAC());

        // The account name depends on the listed device's type: "ApiAdmin" for SDC and "admin" for
        // IPC; if the device is not found, no name is added.
        DiscoveredDeviceBean sdc_item = getDevice(respBean.getSn(), respBean.getMAC());
        if (sdc_item != null && sdc_item.getDevice_type().equals("SDC"))
            j_object.addProperty("name", "ApiAdmin");
        if (sdc_item != null && sdc_item.getDevice_type().equals("IPC"))
            j_object.addProperty("name", "admin");
        j_object.addProperty("passwd", encryptPwd(respBean));

        // The length is counted in bytes, not characters, so non-ASCII text in the JSON still
        // gives the right body length.
        int l = j_object.toString().getBytes().length;

        byte[] data = new byte[16 + l];

        generate4ByteRandom(data);

        // Bytes 4 to 7 hold 2 as a big-endian int and bytes 8 to 11 hold 16; every frame built
        // here uses the same pattern.
        data[4] = 0;
        data[5] = 0;
        data[6] = 0;
        data[7] = 2;
        //4 4 4
        data[8] = 0;
        data[9] = 0;
        data[10] = 0;
        data[11] = 16;
        // Writes the body length into bytes 12 to 15; for a 120-byte body they become 0,0,0,120.
        int2Bytes4(l, data);
        for (int i = 0; i < l; i++) {
            data[i + 16] = j_object.toString().getBytes()[i];
        }

        return data;
    }

    /**
     * Builds the key-exchange frame for one device: a body with method, sn and MAC after the same
     * 16-byte header, and no password because the key is not known yet.
     */
    private byte[] generateChangeKeyData(DiscoveredDeviceBean deviceBean) {
        JsonObject j_object = new JsonObject();
        j_object.addProperty("method", "exchange_key_req");
        j_object.addProperty("sn", deviceBean.getSn());
        j_object.addProperty("MAC", deviceBean.getMAC());

        byte[] body_1 = j_object.toString().getBytes();
        int l = body_1.length;

        byte[] data = new byte[16 + l];

        generate4ByteRandom(data);

        data[4] = 0;
        data[5] = 0;
        data[6] = 0;
        data[7] = 2;
        //4 4 4
        data[8] = 0;
        data[9] = 0;
        data[10] = 0;
        data[11] = 16;
        int2Bytes4(l, data);
        for (int i = 0; i < l; i++) {
            data[i + 16] = body_1[i];
        }

        return data;
    }

    /**
     * Builds the set-IP frame: method, sn, MAC, this phone's IPv4 as clientIP, the account name,
     * the encrypted password and the DHCP, IP, netmask and gateway values. onActivityResult stores
     * those four values on the device bean.
     */
    private byte[] generateSetIPData(ExchangeKeyRespBean respBean) {
        DiscoveredDeviceBean sdc_item = getDevice(respBean.getSn(), respBean.getMAC());

        JsonObject j_object = new JsonObject();
        j_object.addProperty("method", "set_ip_req");
        j_object.addProperty("sn", respBean.getSn());
        j_object.addProperty("MAC", respBean.getMAC());
        j_object.addProperty("clientIP", getLocalIpAddress());

        DiscoveredDeviceBean sdc_item_1 = getDevice(respBean.getSn(), respBean.getMAC());
        if (sdc_item_1 != null && sdc_item_1.getDevice_type().equals("SDC"))
            j_object.addProperty("name", "ApiAdmin");
        if (sdc_item_1 != null && sdc_item_1.getDevice_type().equals("IPC"))
            j_object.addProperty("name", "admin");

        j_object.addProperty("passwd", encryptPwd(respBean));

        // sdc_item is read without a null check, so the device must still be in `data` when its
        // key-exchange reply arrives.
        j_object.addProperty("DHCP", sdc_item.isSetIpDHCP());
        j_object.addProperty("ipv4_ip", sdc_item.getSetIpIP());
        j_object.addProperty("ipv4_netmask", sdc_item.getSetIpMask());
        j_object.addProperty("ipv4_gateway", sdc_item.getSetIpGateway());

        int l = j_object.toString().getBytes().length;

        byte[] data = new byte[16 + l];

        generate4ByteRandom(data);

        data[4] = 0;
        data[5] = 0;
        data[6] = 0;
        data[7] = 2;
        //4 4 4
        data[8] = 0;
        data[9] = 0;
        data[10] = 0;
        data[11] = 16;
        int2Bytes4(l, data);
        for (int i = 0; i < l; i++) {
            data[i + 16] = j_object.toString().getBytes()[i];
        }

        return data;
    }

    /**
     * Returns the first device, in list order, whose serial or MAC matches; either field alone is
     * enough. Returns null on no match or an empty list.
     */
    private DiscoveredDeviceBean getDevice(String sn, String mac) {
        DiscoveredDeviceBean bean = null;

        for (DiscoveredDeviceBean item : data) {
            if (item.getSn().equals(sn) || item.getMAC().equals(mac)) {
                bean = item;
                break;
            }
        }

        return bean;
    }

    /**
     * Returns the host address of the first non-loopback IPv4 found while walking the interfaces,
     * or an empty string if none is found or the walk throws.
     */
    private String getLocalIpAddress() {
        String ip = "";
        try {
            Enumeration<NetworkInterface> enu = NetworkInterface.getNetworkInterfaces();
            for (; enu.hasMoreElements(); ) {
                NetworkInterface networkInterface = enu.nextElement();
                Enumeration<InetAddress> en = networkInterface.getInetAddresses();
                while (en.hasMoreElements()) {
                    InetAddress addr = en.nextElement();
                    if (!addr.isLoopbackAddress()) {
                        if (addr instanceof Inet4Address) {
                            return addr.getHostAddress();
                        }
                    }
                }
            }
        } catch (Exception e) {
            MyLogUtils.processLog("getLocalIpAddress e: " + e.getMessage());
        }

        return ip;
    }

    /**
     * Returns the part of a frame after the 16-byte header as text, for logs; input that is null
     * or shorter than 16 bytes gives an empty string.
     */
    private String getMSData(byte[] bts) {
        if (bts == null || bts.length < 16) {
            return "";
        }
        else {
            byte[] bts_1 = new byte[bts.length - 16];
            System.arraycopy(bts, 16, bts_1, 0, bts.length - 16);
            return new String(bts_1);
        }
    }

    /**
     * Devices targeted by the current action; rebuilt by getOperationList on each button press,
     * and read by the request loops, saveLivePd, the IP assignment and the activation summary.
     */
    private List<DiscoveredDeviceBean> operationList;
    /**
     * Collects the checked devices for the current operationType and sorts them by IP. Activation
     * takes unactivated ones, while set IP and cloud platform take activated ones; any other type
     * leaves the list empty.
     */
    private void getOperationList() {
        operationList = new ArrayList<>();

        if (operationType == 1) {
            for (DiscoveredDeviceBean bean : data) {
                if (bean.isChecked() && !bean.isActivated()) {
                    operationList.add(bean);
                }
            }
        }
        else if (operationType == 2) {
            for (DiscoveredDeviceBean bean : data) {
                if (bean.isChecked() && bean.isActivated()) {
                    operationList.add(bean);
                }
            }
        }
        else if (operationType == 3) {
            for (DiscoveredDeviceBean bean : data) {
                if (bean.isChecked() && bean.isActivated()) {
                    operationList.add(bean);
                }
            }
        }

        // Sorting by IP makes the set-IP step hand out addresses in the same order as the devices'
        // current addresses.
        sortByIp(operationList);
    }

    /**
     * Matches an activation reply to its device. Code 0 marks it activated and shows success;
     * other codes get their error text. The device then leaves the pending activation set if it is
     * now activated.
     */
    private void handleMulActivateResp(ActivateRespBean respBean) {
        DiscoveredDeviceBean bean = getDevice(respBean.getSn(), respBean.getMAC());

        if (bean != null) {
            bean.setMulRespCode(respBean.getErrorcode());
            if (respBean.getErrorcode() == 0) {
                bean.setActivated(true);
                bean.setMulResp(getString(R.string.sdc_main_acti_success));
                adapter.notifyDataSetChanged();

                // Any single success is enough for returnDiscoveredDevices to report activation to
                // a "WeFTTR" caller.
                alreadyActivate = true;
            }
            else {
                handleMulError(bean, respBean.getErrorcode());
            }

            updateActStatCount(bean);
        }
    }

    /**
     * Maps error codes -1 to -14 to their string resources; any other code leaves the shown text
     * unchanged. The list is refreshed in every case.
     */
    private void handleMulError(DiscoveredDeviceBean bean, int errorCode) {
        if (errorCode == -1) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_1));

            // During activation, a device already marked activated shows the success text even
            // though the reply carried -1.
            if (operationType == 1 && bean.isActivated()) {
                bean.setMulResp(getString(R.string.sdc_main_acti_success));
            }
        }
        else if (errorCode == -2) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_2));
        }
        else if (errorCode == -3) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_3));
        }
        else if (errorCode == -4) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_4));
        }
        else if (errorCode == -5) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_5));
        }
        else if (errorCode == -6) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_6));
        }
        else if (errorCode == -7) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_7));
        }
        else if (errorCode == -8) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_8));
        }
        else if (errorCode == -9) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_9));
        }
        else if (errorCode == -10) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_10));
        }
        else if (errorCode == -11) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_11));

            // Code -11 marks the device activated, so during activation it counts as a success and
            // is removed from the pending set by updateActStatCount.
            if (!bean.isActivated()) {
                bean.setActivated(true);
            }
            if (operationType == 1 && bean.isActivated()) {
                bean.setMulResp(getString(R.string.sdc_main_acti_success));
            }
        }
        else if (errorCode == -12) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_12));
        }
        else if (errorCode == -13) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_13));
        }
        else if (errorCode == -14) {
            bean.setMulResp(getString(R.string.sdc_main_s_tip_14));
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * A successful key exchange moves to the next step; any other code shows its error; a reply
     * for a device not in the list is only logged.
     */
    private void handleMulExchangeKeyResp(ExchangeKeyRespBean respBean) {
        DiscoveredDeviceBean bean = getDevice(respBean.getSn(), respBean.getMAC());

        if (bean != null) {
            bean.setMulRespCode(respBean.getErrorcode());
            if (respBean.getErrorcode() == 0) {
                // The key-exchange reply carries the random value and public key that encryptPwd
                // needs for the next frame.
                postExchangeKey(respBean);
            }
            else {
                handleMulError(bean, respBean.getErrorcode());
            }
        }
        else {
            MyLogUtils.processLog("no device：" + respBean.getMAC() + " " + respBean.getSn());
        }
    }

    /**
     * Shows success for code 0 or the mapped error otherwise; replies for unknown devices are
     * ignored.
     */
    private void handleMulSetIPResp(SetIPRespBean respBean) {
        DiscoveredDeviceBean bean = getDevice(respBean.getSn(), respBean.getMAC());

        if (bean != null) {
            bean.setMulRespCode(respBean.getErrorcode());
            if (respBean.getErrorcode() == 0) {
                bean.setMulResp(getString(R.string.sdc_main_set_ip_success));
                adapter.notifyDataSetChanged();
            }
            else {
                handleMulError(bean, respBean.getErrorcode());
            }
        }
    }

    /**
     * Shows the empty placeholder only when no devices are listed.
     */
    private void handleSRLEmpty() {
        if (data.isEmpty()) {
            binding.rlEmpty.setVisibility(View.VISIBLE);
        }
        else {
            binding.rlEmpty.setVisibility(View.GONE);
        }
    }

    private void initAdapter() {
        adapter = new DeviceAdapter(this, caller);
        binding.rvDevices.setAdapter(adapter);
        binding.rvDevices.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * A "WeFTTR" caller gets its own bottom bar with the activate and cloud-platform buttons;
     * every other caller gets the default bar.
     */
    private void initBottomButton() {
        if (caller.equals("WeFTTR")) {
            binding.llBottom.setVisibility(View.GONE);
            binding.llBottomWf.setVisibility(View.VISIBLE);
        }
        else {
            binding.llBottom.setVisibility(View.VISIBLE);
            binding.llBottomWf.setVisibility(View.GONE);
        }
    }

    /**
     * Header-only search frame: random id, the constants 2 and 16, and a body length of 0, so the
     * frame is exactly 16 bytes.
     */
    private void initDiscData() {
        generate4ByteRandom(DISC_DATA);
        DISC_DATA[4] = 0;
        DISC_DATA[5] = 0;
        DISC_DATA[6] = 0;
        DISC_DATA[7] = 2;
        //4 4 4
        DISC_DATA[8] = 0;
        DISC_DATA[9] = 0;
        DISC_DATA[10] = 0;
        DISC_DATA[11] = 16;

        DISC_DATA[12] = 0;
        DISC_DATA[13] = 0;
        DISC_DATA[14] = 0;
        DISC_DATA[15] = 0;
    }

    /**
     * The title defaults to the main title and is replaced only for the "WeFTTR" caller.
     */
    private void initTitle() {
        binding.inTitle.tvTitle.setText(getString(R.string.sdc_main_title));

        if (caller.equals("WeFTTR")) {
            binding.inTitle.tvTitle.setText(getString(R.string.sdc_main_title_wefttr));
        }
    }

    /**
     * Writes len big-endian into bytes 12 to 15 of the frame; for example 300 becomes 0,0,1,44.
     */
    private void int2Bytes4(int len, byte[] data) {
        byte[] bytes = new byte[] {
                (byte) ((len >> 24) & 0xFF),
                (byte) ((len >> 16) & 0xFF),
                (byte) ((len >> 8) & 0xFF),
                (byte) (len & 0xFF)
        };

        data[12] = bytes[0];
        data[13] = bytes[1];
        data[14] = bytes[2];
        data[15] = bytes[3];
    }

    /**
     * True when a different device (another MAC) already uses this IP. A device keeping its own
     * current address is not a conflict.
     */
    private boolean ipConflict(IPBean ip, String mac) {
        for (DiscoveredDeviceBean bean : data) {
            if (bean.getIpv4_ip().equals(ip.toString()) && !bean.getMAC().equals(mac)) {
                return true;
            }
        }

        return false;
    }

    //method: 0 search_device_req, 1 exchange_key_req, 2 activate_device_req, 3 set_ip_req
    private boolean isTypeFit(int method, String data) {
        // Checks that the reply text names the response that matches the request method, so a
        // set-IP wait ignores stray search replies on the shared port.
        if (method == 0 && data.contains("search_device_resp")) {
            return true;
        }

        if (method == 1 && data.contains("exchange_key_resp")) {
            return true;
        }

        if (method == 2&& data.contains("activate_device_resp")) {
            return true;
        }

        if (method == 3 && data.contains("set_ip_resp")) {
            return true;
        }

        return false;
    }

    //method: 0 search_device_req, 1 exchange_key_req, 2 activate_device_req, 3 set_ip_req
    private boolean parseData(DatagramPacket packet, int method, byte[] id) {
        // Copies only the received bytes, since the packet's buffer is reused and is 2048 bytes
        // long.
        if (packet != null) {
            byte[] data = Arrays.copyOfRange(packet.getData(), packet.getOffset(), packet.getOffset() + packet.getLength());
            String data_2 = new String(data);

            // Text containing "_req" is a request, possibly this app's own frame coming back on
            // the group, so it is skipped. The reply must also match the method and hold at least
            // a full header.
            if (packet != null && !data_2.contains("_req") && isTypeFit(method, data_2) && data.length >= 16) {

                byte[] id_1 = new byte[]{data[0], data[1], data[2], data[3]};

                // The id check ties the reply to one request; a reply to another device's request
                // or an older request returns false, and its wait loop keeps reading.
                if (Arrays.equals(id_1, id)) {

                    byte[] len = new byte[]{data[12], data[13], data[14], data[15]};

                    int len_1 = bytes42Int(len);

                    // Rejects a declared length that is negative or larger than the received body;
                    // for example a 100-byte packet allows at most 84.
                    if (len_1 < 0 || len_1 > data.length - 16) {
                        return false;
                    }

                    byte[] body = new byte[len_1];

                    System.arraycopy(data, 16, body, 0, len_1);

                    MyLogUtils.processLog(logRDPrefix(method) + new String(body));

                    // Only the JSON body, plus the sender's address and port, goes on, so
                    // sendDeviceRespMessage can drop replies sent from this phone.
                    DatagramPacket packetAux = new DatagramPacket(body, body.length);
                    packetAux.setAddress(packet.getAddress());
                    packetAux.setPort(packet.getPort());
                    sendDeviceRespMessage(packetAux);

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Log prefix by request method, using the same numbering as parseData.
     */
    private String logRDPrefix(int method) {
        if (method == 0) {
            return "disc, receive device's resp： ";
        }
        else if (method == 1) {
            return "ex key, receive device's resp： ";
        }
        else if (method == 2) {
            return "acti, receive device's resp： ";
        }
        else if (method == 3) {
            return "set ip, receive device's resp： ";
        }
        else {
            return "receive device's resp： ";
        }
    }

    /**
     * Runs on the main thread after discovery ends: stops the refresh spinner if the view still
     * exists and updates the empty view.
     */
    private void postDiscover() {
        if (binding != null && binding.smartRefreshLayout != null) {
            binding.smartRefreshLayout.finishRefresh();
        }

        handleSRLEmpty();

        submitACGMsg();//send acg message to soho
    }

    /**
     * Chooses the follow-up to a key exchange: activation for type 1, set IP for type 2; type 3
     * does no follow-up.
     */
    private void postExchangeKey(ExchangeKeyRespBean bean) {
        if (operationType == 1)
            doActive(bean);
        if (operationType == 2) {
            doSetIP(bean);
        }
    }

    /**
     * Clears the list, select-all state and count before a new search, so results from an earlier
     * run do not mix with new replies.
     */
    private void preDiscover() {
        binding.rlEmpty.setVisibility(View.GONE);

        data.clear();
        adapter.setData(data);

        binding.tvCheckAll.setText(getString(R.string.select_all));
        binding.cbCheckAll.setChecked(false);

        updateCount();
    }

    /**
     * Passes the whole device list back to the caller as a result. "ALREADY_ACTIVATE" is set to
     * "1" only for a "WeFTTR" caller after at least one activation succeeded.
     */
    private void returnDiscoveredDevices() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("discovered_devices", (Serializable) data);
        if (caller.equals("WeFTTR") && alreadyActivate) {
            bundle.putString("ALREADY_ACTIVATE", "1");
        }

        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        MyLogUtils.processLog("all search data has returned to caller");
    }

    /**
     * Stores the encrypted password under each target device's MAC.
     */
    private void saveLivePd(String pd) {
        for (DiscoveredDeviceBean item_1 : operationList) {
            sharedPrefUtils.setDeviceLivePd(item_1.getMAC(), EncryUtils.getInstance().encrypt(pd));
        }
    }

    /**
     * Continues each flow after its child screen returns. Activation saves the password and starts
     * key exchanges and the summary timer. Set IP assigns addresses, then starts key exchanges.
     * Device config removes the device it was given by MAC.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        MyLogUtils.processLog("onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode + ", operation type: " + operationType);

        if (resultCode == RESULT_OK) {
            if (requestCode == Constants.REQUEST_CODE_ACTIVATE) {
                // The password must be set before doExchangeKey, because encryptPwd reads it when
                // each reply arrives.
                businessPWD = data.getStringExtra("activation_pd");
                saveLivePd(businessPWD);
                doExchangeKey();
                startActStat();
            }
            else if (requestCode == Constants.REQUEST_CODE_SET_IP) {//一个一个顺延设置
                // The chosen IP goes to the first device, and each later device gets the next free
                // address.
                DiscoveredDeviceBean req_bean = (DiscoveredDeviceBean) data.getSerializableExtra("set-ip-bean");

                int start = 0;

                IPBean ip_bean = new IPBean(req_bean.getSetIpIP());
                boolean ipOutOfRange = false;
                boolean ipConflict = false;
                int count_2 = 0;

                for (int i = start; i < operationList.size(); i++) {//start = 0
                    DiscoveredDeviceBean sdc_item = operationList.get(i);

                    // A start address ending in .255 stops the loop before any device is set, so
                    // no device is configured.
                    if (ip_bean.toString().endsWith(".255")) {
                        ipOutOfRange = true;
                        ipConflict = false;

                        break;
                    }

                    // While another device already holds the candidate, the loop moves on to
                    // ip_bean.next() and stops if it reaches a .255 address.
                    ipConflict = ipConflict(ip_bean, sdc_item.getMAC());
                    while (ipConflict) {
                        ip_bean = ip_bean.next();

                        if (ip_bean.toString().endsWith(".255")) {
                            ipOutOfRange = true;
                            ipConflict = false;

                            break;
                        }

                        ipConflict = ipConflict(ip_bean, sdc_item.getMAC());
                    }

                    if (ipOutOfRange) {
                        break;
                    }

                    // The DHCP, mask and gateway values are the same for every device; only the IP
                    // differs.
                    sdc_item.setSetIpDHCP(req_bean.isSetIpDHCP());
                    sdc_item.setSetIpMask(req_bean.getSetIpMask());
                    sdc_item.setSetIpGateway(req_bean.getSetIpGateway());
                    sdc_item.setSetIpIP(ip_bean.toString());
                    // Advances past the address just given out, so the next device starts from the
                    // following candidate.
                    ip_bean = ip_bean.next();
                    count_2++;
                }

                // Example: with 5 target devices and the range running out after 3, count_2 is 3.
                // The message reports 2 devices left unconfigured, and the sublist clear removes
                // those 2 so only configured devices get requests.
                if (ipOutOfRange) {
                    String message = "";

                    if (!CommonUtil.isZh(context))
                        message = "The fourth segment of the IP address exceeds 255, there will be " + (operationList.size() - count_2) + " devices not be configured";
                    else
                        message = "第四段IP地址超过255，将有 " + (operationList.size() - count_2) + " 台设备未进行配置IP操作";

                    ToastUtils.showLong(message);

                    MyLogUtils.processLog(message);

                    operationList.subList(count_2, operationList.size()).clear();
                }

                // The password for the set-IP flow comes back with the screen result and is used
                // by encryptPwd for each device.
                businessPWD = data.getStringExtra("activation_pd");
                doExchangeKey();
            }
            else if (requestCode == Constants.REQUEST_CODE_REBOOT) {
                try {
                    String MAC = data.getStringExtra("MAC");

                    // An empty serial makes the lookup match by MAC, unless a listed device has an
                    // empty serial.
                    DiscoveredDeviceBean deviceBean = getDevice("", MAC);

                    if (deviceBean != null) {
                        // Keeps the last index whose MAC matches, then removes that one entry.
                        int pos = -1;
                        for (int i = 0; i < this.data.size(); i++) {
                            if (this.data.get(i).getMAC().equals(MAC))
                                pos = i;
                        }

                        if (pos != -1) {
                            this.data.remove(pos);
                            adapter.setData(this.data);
                        }
                    }
                }
                catch (Exception e) {
                    MyLogUtils.processLog("del device after reboot ex, " + e.getMessage());
                }
            }

        }
    }

    /**
     * shutdownNow stops queued tasks and interrupts running ones when the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (executorService != null) {
            executorService.shutdownNow();
        }
    }

    /**
     * Back hands the device list to the caller and finishes; the event is still passed to the
     * superclass afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnDiscoveredDevices();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sends one in-app "finish" broadcast per screen, only for a "SOHO" caller with a project id;
     * openingCompleteFlag blocks repeats from later activation replies.
     */
    private void sendBroadcastToSOHO() {
        if (caller.equals("SOHO")) {
            if (projectId != null && !projectId.isEmpty() && !openingCompleteFlag) {
                Intent broadcastIntent = new Intent("info.soho.receiver.interprocess");

                broadcastIntent.putExtra("type", "finish");
                broadcastIntent.putExtra("projectId", projectId);

                LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

                openingCompleteFlag = true;//是否发送完成开局通知
            }
        }
    }

    /**
     * Drops replies whose sender address equals this phone's IPv4. Others are routed by response
     * name to handler codes 10, 12, 13 or 14, and unmatched text is ignored.
     */
    private void sendDeviceRespMessage(DatagramPacket data_packet) {
        String ip = data_packet.getAddress().getHostAddress();
        // The text is trimmed before handing it on.
        String dppStr = new String(data_packet.getData()).trim();

        if (!ip.equals(getLocalIpAddress())) {
            if (dppStr.contains("search_device_resp")) {
                sendMessage(10, dppStr);
            }
            else if (dppStr.contains("exchange_key_resp")) {
                sendMessage(12, dppStr);
            }
            else if (dppStr.contains("activate_device_resp")) {
                sendMessage(13, dppStr);
            }
            else if (dppStr.contains("set_ip_resp")) {
                sendMessage(14, dppStr);
            }
        }
    }

    /**
     * Packs a code and text into a Bundle and posts it, so worker threads never touch views
     * directly.
     */
    private void sendMessage(int code, String content) {
        Bundle bundle = new Bundle();
        bundle.putInt("msg_code", code);
        bundle.putString("msg_content", content);
        Message message = new Message();
        message.setData(bundle);
        if (handler != null) {
            handler.sendMessage(message);
        }
    }

    /**
     * Bottom dialog saying every targeted device was activated, with the count in Chinese or
     * English by locale.
     */
    private void showActAllDialog(int total) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SDCMainActivity.this);
            View view = getLayoutInflater().inflate(R.layout.dialog_act_stat_all, null);
            builder.setView(view);
            builder.setCancelable(true);

            TextView tv_count = view.findViewById(R.id.tv_count);
            TextView tv_act_stat_confirm = view.findViewById(R.id.tv_act_stat_confirm);

            if (CommonUtil.isZh(SDCMainActivity.this)) {
                tv_count.setText("全部 " + total + " 台设备激活成功");
            }
            else {
                tv_count.setText("All " + total + " devices were activated successfully");
            }

            AlertDialog alertDialog = builder.create();

            alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();

            tv_act_stat_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                }
            });
        }
        catch (Exception e) {
            MyLogUtils.processLog("show act all dialog e, " + e.getMessage());
        }
    }

    /**
     * Bottom dialog with failed and succeeded counts; successes are the total minus the devices
     * still pending.
     */
    private void showActPartDialog(int total, int fails) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SDCMainActivity.this);
            View view = getLayoutInflater().inflate(R.layout.dialog_act_stat_part, null);
            builder.setView(view);
            builder.setCancelable(true);

            TextView tv_fail_count = view.findViewById(R.id.tv_fail_count);
            TextView tv_suc_count = view.findViewById(R.id.tv_suc_count);
            TextView tv_act_stat_confirm = view.findViewById(R.id.tv_act_stat_confirm_part);

            tv_fail_count.setText("" + fails);
            tv_suc_count.setText("" + (total - fails));

            AlertDialog alertDialog = builder.create();

            alertDialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
            alertDialog.getWindow().setGravity(Gravity.BOTTOM);
            alertDialog.show();

            tv_act_stat_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null && alertDialog.isShowing())
                        alertDialog.dismiss();
                }
            });
        }
        catch (Exception e) {
            MyLogUtils.processLog("show act part dialog e, " + e.getMessage());
        }
    }

    /**
     * Devices still left in actStatVector are counted as failed. For example, 5 targets with 2
     * left pending show 2 failed and 3 succeeded; none left shows the all-success dialog.
     */
    private void showActStatDialog() {
        try {
            int total = operationList.size();
            int count = actStatVector.size();

            if (count == 0) {
                showActAllDialog(total);

            }

            if (count > 0) {
                showActPartDialog(total, count);
            }
        }
        catch (Exception e) {
            MyLogUtils.processLog("showActStatDialog ex, " + e.getMessage());
        }
    }

    /**
     * Takes checked, unactivated devices; if none exist, shows a tip and stops. Otherwise it opens
     * the password screen, whose result arrives under REQUEST_CODE_ACTIVATE.
     */
    private void showActivateDialog() {
        operationType = 1;
        getOperationList();
        if (operationList.isEmpty()) {
            ToastUtils.showShort(getString(R.string.sdc_main_acti_tip));
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.SDCPwdActiveActivity");
        startActivityForResult(intent, Constants.REQUEST_CODE_ACTIVATE);
    }


    /**
     * Takes checked, activated devices and opens the IP screen with the first device as the
     * template. The flag tells that screen whether only one device is affected.
     */
    private void showSetIpDialog() {
        operationType = 2;
        getOperationList();
        if (operationList.isEmpty()) {
            ToastUtils.showShort(getString(R.string.sdc_main_set_ip_tip));
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.SDCPwdSetIpActivity");
        intent.putExtra("set-ip-bean", operationList.get(0));
        intent.putExtra("set-ip-one", operationList.size() == 1);

        startActivityForResult(intent, Constants.REQUEST_CODE_SET_IP);//一个一个顺延设置
    }

    /**
     * Sorts in place by the numeric value IPUtils returns for each device's IPv4 text.
     */
    private void sortByIp(List<DiscoveredDeviceBean> dl) {
        Collections.sort(dl, new Comparator<DiscoveredDeviceBean>() {
            @Override
            public int compare(DiscoveredDeviceBean o1, DiscoveredDeviceBean o2) {
                return IPUtils.getIpV4Value(o1.getIpv4_ip()) - IPUtils.getIpV4Value(o2.getIpv4_ip());
            }
        });
    }

    /**
     * Scratch lists reused by sortDataList: listAN holds unactivated devices and listAY holds
     * activated ones.
     */
    private List<DiscoveredDeviceBean> listAN = new ArrayList<>();
    private List<DiscoveredDeviceBean> listAY = new ArrayList<>();
    /**
     * Rebuilds `data` in place as unactivated devices then activated ones, each group in IP order,
     * so the adapter's list reference stays the same.
     */
    private void sortDataList() {
        listAN.clear();
        listAY.clear();

        for (DiscoveredDeviceBean item : data) {
            if (!item.isActivated()) {
                listAN.add(item);
            }
            else {
                listAY.add(item);
            }
        }

        sortByIp(listAN);
        sortByIp(listAY);

        data.clear();
        data.addAll(listAN);
        data.addAll(listAY);
    }

    /**
     * MACs still waiting for a successful activation; updateActStatCount removes entries from the
     * main thread and the timer reads them.
     */
    private Vector<String> actStatVector = new Vector<>();
    /**
     * Fills the pending set with every target MAC and shows a waiting screen. A 7-second timer
     * then ticks every 500 ms and shows the summary when the time runs out or earlier once every
     * device has reported success.
     */
    private void startActStat() {
        try {
            actStatVector.clear();
            for (DiscoveredDeviceBean item : operationList) {
                actStatVector.add(item.getMAC());
            }

            showWaitingScreen(getString(R.string.acti_stat_tip));

            CountDownTimer countDownTimer = new CountDownTimer(7 * 1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // An empty pending set ends the wait early by calling onFinish from the tick.
                    if (actStatVector.size() == 0) {
                        MyLogUtils.processLog("onTick, time left: " + millisUntilFinished / 1000);
                        onFinish();
                    }
                }

                @Override
                public void onFinish() {
                    MyLogUtils.processLog("onFinish");

                    // Cancelling here stops further ticks when onFinish is reached early from
                    // onTick.
                    cancel();

                    dismissWaitingScreen();

                    showActStatDialog();
                }
            };
            countDownTimer.start();
        }
        catch (Exception e) {
            MyLogUtils.processLog("startActStat ex, " + e.getMessage());
        }
    }

    /**
     * Reports the found serial numbers with the project id through AcgReporter after discovery.
     * This happens only for a "SOHO" caller with a non-empty project id and at least one device.
     */
    private void submitACGMsg() {
        if (!caller.equals("SOHO"))
            return;

        if (projectId == null || projectId.isEmpty())
            return;
        if (data == null || data.size() <= 0)
            return;

        List<String> list = new ArrayList<>();
        for (DiscoveredDeviceBean item : data) {
            list.add(item.getSn());
        }

        Map<String, Object> map = new HashMap<>();

        map.put("productLine", "Security");
        map.put("collectType", "PROJECT");
        map.put("projectId", projectId);
        map.put("reportTime", CommonUtil.getGMTTime());
        map.put("serialNo", list);

        AcgReporter.report(map);

        MyLogUtils.processLog("submit ACG msg, " + caller + ", " + projectId + ", " + data.size());
    }

    /**
     * Takes checked, activated devices and passes them as a serializable list to the batch
     * cloud-platform screen; no result is expected back.
     */
    private void toCloudPlatformActivity() {
        operationType = 3;
        getOperationList();
        if (operationList.isEmpty()) {
            ToastUtils.showShort(getString(R.string.sdc_main_set_ip_tip));
            return;
        }

        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.huawei.sdc.activity.SDCConfig4CloudPlatformBatchActivity");
        Bundle bundle = new Bundle();
        bundle.putSerializable("OPERATION_LIST", (Serializable) operationList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Removes the device's MAC from the pending set only when it is now activated, so failed
     * replies stay counted as failures.
     */
    private void updateActStatCount(DiscoveredDeviceBean bean) {
        try {
            if (actStatVector.contains(bean.getMAC()) && bean.isActivated()) {
                actStatVector.remove(bean.getMAC());
            }
        }
        catch (Exception e) {
            MyLogUtils.processLog("updateActStatCount ex, " + e.getMessage());
        }
    }

    /**
     * Counts checked devices and shows the total and selected counts, with the selected number in
     * black; for example 5 devices with 2 checked show "Total 5, select 2" in English.
     */
    private void updateCount() {
        int n = 0;
        for (DiscoveredDeviceBean item : data) {
            if (item.isChecked())
                n++;
        }

        String cn = "共"+data.size()+"台，已选中<font color=\"#000000\">"+n+"</font>台";
        String en = "Total "+data.size()+", select <font color=\"#000000\">"+n+"</font>";

        String html_str = cn;

        if (!CommonUtil.isZh(context)) {
            html_str = en;
        }

        binding.tvSdcAccount.setText(Html.fromHtml(html_str));
    }

    /**
     * A granted storage request continues to the cloud-platform screen; any other result shows the
     * storage permission tip.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == Constants.REQUEST_CODE_PERM_STORAGE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            toCloudPlatformActivity();
        } else {
            ToastUtils.showLong(getString(R.string.perm_tip_storage));
        }
    }
}

/*
 * Runs a camera scanning screen. When camera permission is granted, startScanning opens a camera,
 * falling back to the opposite facing, and sets this fragment as the scanner view's delegate. It
 * also starts a looping scan-line animation. Without permission it shows a placeholder layout and
 * asks for permission once. Decoded results, whether from the live camera or from an image picked
 * in AlbumActivity, arrive in onScanResult. That method either shows a reusable failure dialog or
 * vibrates and beeps before passing the result to scanHelper. Zoom lives in zoomLevel and is
 * mirrored in a seek bar, and onResume and onPause restart or stop the camera, animation and light
 * state.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.hardware.Camera
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.SeekBar

import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.core.ScanResult

import io.paperdb.Paper

import java.util.ArrayList

import app.dialog.CenterDialog
import app.dialog.TipsDialog
import app.startup.AdCallback

import com.gyf.immersionbar.ImmersionBar

import permission.PermissionCallback
import permission.PermissionHelper

import app.startup.AdFlags
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.ad.AdHelper
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.DialogImageScanFailBinding
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.FragmentScanBinding
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ResultStorage
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ToastUtils
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.AlbumActivity
import qrcodescanner.barcodescanner.reader.qrscanner.view.activity.TipsActivity

import analytics.Analytics
import util.DensityUtil

class ScanFragment : BaseScanFragment(), View.OnClickListener, SeekBar.OnSeekBarChangeListener,
    QRCodeView.Delegate, MediaPlayer.OnErrorListener {
    /**
     * Holds the running scan-line animation. It is null while stopped and is replaced on every
     * startScanAnimation call.
     */
    private var scanAnimator: AnimatorSet? = null
    private lateinit var binding: FragmentScanBinding
    /**
     * Set the first time camera permission is requested. startScanning checks it, so the automatic
     * request on display happens at most once for this fragment instance.
     */
    private var permissionRequested = false

    /**
     * Built on the first failed decode and reused for every later failure, so only one dialog
     * instance is ever created.
     */
    private var failDialog: TipsDialog? = null
    /**
     * Tracks the light state that the icon shows. It flips when the command is sent, not when the
     * camera confirms it.
     */
    private var flashOn = false
    /**
     * Current zoom step, shared by the plus and minus buttons, the seek bar and the camera
     * callbacks. The buttons keep it between 1 and the seek bar's max.
     */
    private var zoomLevel = 1

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // Before anything else, shows either the scan container or the no-permission layout, based
        // on the current camera grant.
        updateCameraView()
        if (activity != null) {
            val statusBar = ImmersionBar.with(this)
            // A status bar color of 0 is fully transparent, so the layout shows through behind the
            // status bar.
            statusBar.barParams.statusBarColor = 0
            statusBar.statusBarDarkFont(true)
            statusBar.init()
        }
        // The red dot marks the scan tips as unseen. It shows while the Paper key "tips" reads
        // false, which is also the default when the key was never written. onResume repeats this
        // check, so the dot is updated each time the fragment comes back.
        if (!Paper.book().read("tips", false)!!) {
            binding.ivScanTipRedDot.visibility = View.VISIBLE
        } else {
            binding.ivScanTipRedDot.visibility = View.GONE
        }
    }

    override fun onCameraOpened(camera: Camera?) {
        camera?.let {
            it.parameters?.let {
                // The seek bar's upper end follows the opened camera's maxZoom, and the increase
                // button stops at that value.
                binding.sbScale.max = it.maxZoom
            }
        }
    }

    override fun onZoomChanged(scaleValue: Int) {
        // Called by the scanner view with a new zoom value. Setting progress from code counts as
        // not from the user, so onProgressChanged does not send the value back to the camera.
        zoomLevel = scaleValue
        binding.sbScale.progress = zoomLevel
    }

    override fun onScanResult(result: ScanResult?) {
        if (result == null) {
            // The failure dialog is built only once: a content view 283dp wide, both buttons
            // handled by the TipsDialog itself, and cancelable turned off.
            if (failDialog == null) {
                val context = context
                val tipsDialog = TipsDialog(context)
                tipsDialog.activity = activity
                val dialogBinding = DialogImageScanFailBinding.inflate(LayoutInflater.from(context))
                val centerDialog = tipsDialog.dialog as CenterDialog
                val root: LinearLayout = dialogBinding.root
                centerDialog.setContentView(
                    root,
                    ViewGroup.LayoutParams(DensityUtil.dp2px(283f), ViewGroup.LayoutParams.WRAP_CONTENT)
                )
                dialogBinding.tvScanImageFailOk.setOnClickListener(tipsDialog)
                dialogBinding.tvDialogTipsForScanning.setOnClickListener(tipsDialog)
                (tipsDialog.dialog as CenterDialog).cancelable = false
                failDialog = tipsDialog
            }
            failDialog?.showDialog()
        } else {
            val context = context
            // Vibration counts as on when the Paper key "vibration" was never written. The device
            // then vibrates for 200 ms.
            if (Paper.book().read("vibration", true)!!) {
                (context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(200)
            }
            if (ResultStorage.isSoundEnabled()) {
                // A new MediaPlayer is created for every successful scan and let go when the beep
                // ends; create() gives null when the sound cannot be played.
                MediaPlayer.create(context, R.raw.zxl_beep)?.run {
                    setOnErrorListener(this@ScanFragment)
                    setOnCompletionListener { it.release() }
                    start()
                }
            }
            // Passes the decoded text and format to scanHelper from the base class. Camera scans
            // and decoded album images both reach this same call.
            scanHelper.handleResult(context, result.result, result.format, true, "")
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Only user drags drive the camera. Programmatic progress updates come through onZoomChanged() and
        // onClick(), which already set the camera zoom, so forwarding them would zoom the camera
        // twice.
        if (fromUser) {
            binding.zxingView.setZoom(progress)
            zoomLevel = progress
        }
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}

    override fun onResume() {
        super.onResume()
        if (!Paper.book().read("tips", false)!!) {
            binding.ivScanTipRedDot.visibility = View.VISIBLE
        } else {
            binding.ivScanTipRedDot.visibility = View.GONE
        }
        // SeekBar.min exists only from API 26. Older devices reset to the literal 1, which is the
        // lowest value the decrease button allows.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            // Zoom resets on every resume, and the light resets to off with its icon (the camera
            // was let go in onPause, taking the torch with it).
            binding.sbScale.progress = binding.sbScale.min
            zoomLevel = binding.sbScale.min
        } else {
            binding.sbScale.progress = 1
            zoomLevel = 1
        }
        binding.ivScanLight.setImageResource(R.drawable.icon_scan_light)
        flashOn = false
        // startScanning also restarts the scan animation and re-arms one-shot frame capture, so
        // resuming needs no further calls.
        startScanning()
    }

    override fun onPause() {
        super.onPause()
        stopScanAnimation()
        // Spotting and the camera stop on the main thread, so they finish before a later resume
        // reopens the camera.
        binding.zxingView.setSpotAble(false)
        binding.zxingView.stopCamera()
    }

    /**
     * Stops the scan-line loop. Listeners are removed before cancel() because cancelling an
     * AnimatorSet also delivers onAnimationEnd, whose handler would start the animation again.
     * Clearing the field lets the next startScanAnimation build a fresh set.
     */
    private fun stopScanAnimation() {
        scanAnimator?.removeAllListeners()
        scanAnimator?.cancel()
        scanAnimator = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Moves the scan line down 300dp while fading it from full alpha to 0.1, both over 2000 ms. It
     * loops by restarting the set from onAnimationEnd, and each pass waits the 100 ms start delay
     * again. Calling stopScanAnimation first keeps at most one loop running, even when this method
     * is called twice in a row, as in the 0x401 result.
     */
    fun startScanAnimation() {
        stopScanAnimation()
        scanAnimator = AnimatorSet()
        val scanUpAnimator =
            ObjectAnimator.ofFloat(binding.ivScan, "translationY", 0f, DensityUtil.dp2px(300f).toFloat())
        scanUpAnimator.duration = 2000
        val scanAlphaAnimator = ObjectAnimator.ofFloat(binding.ivScan, "alpha", 1f, 0.1f)
        scanAlphaAnimator.duration = 2000
        scanAnimator?.play(scanUpAnimator)?.with(scanAlphaAnimator)
        scanAnimator?.startDelay = 100
        scanAnimator?.start()
        // The listener is attached after start(), yet it still receives the end of the first pass,
        // which comes about 2100 ms later.
        scanAnimator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                scanAnimator?.start()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }

    /**
     * Every clickable control routes to onClick, which tells them apart by view id. The seek bar
     * routes to the three tracking methods.
     */
    override fun setListeners() {
        binding.tvScanAllow.setOnClickListener(this)
        binding.tvScanImage.setOnClickListener(this)
        binding.sbScale.setOnSeekBarChangeListener(this)
        binding.ivScanIncrease.setOnClickListener(this)
        binding.ivScanDecrease.setOnClickListener(this)
        binding.ivScanAlbum.setOnClickListener(this)
        binding.ivScanLight.setOnClickListener(this)
        binding.ivScanTips.setOnClickListener(this)
    }

    /**
     * Opens the album picker with request code 0x1001 when image access is granted, and otherwise
     * asks for access first. From Android 13 the single READ_MEDIA_IMAGES permission is checked,
     * while older releases need both storage permissions. After a grant the picker launches
     * straight from the callback, whatever allGranted says.
     */
    fun openAlbum() {
        if ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionHelper.isGranted(
                    activity,
                    "android.permission.READ_MEDIA_IMAGES"
                )
            } else {
                PermissionHelper.isGranted(
                    activity,
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    "android.permission.READ_EXTERNAL_STORAGE"
                )
            })
        ) {
            startActivityForResult(Intent(context, AlbumActivity::class.java), 0x1001)
        } else {
            Analytics.logEvent("scan_page_click_without_permission", "storage")
            val permissionHelper: PermissionHelper
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionHelper = PermissionHelper(activity)

                permissionHelper.unchecked()

                permissionHelper.permission("android.permission.READ_MEDIA_IMAGES")
                permissionHelper.request(object : PermissionCallback {
                    override fun onGranted(allGranted: Boolean) {
                        startActivityForResult(Intent(context, AlbumActivity::class.java), 0x1001)
                        Analytics.logEvent("scan_page_click_without_permission", "storage_done")
                    }

                    override fun onDenied(deniedList: ArrayList<String>, finallyDenied: Boolean) {
                        // The toast and the call on startPermissionActivity() appear only when the denial is final,
                        // not on a first refusal.
                        if (finallyDenied) {
                            PermissionHelper.startPermissionActivity(context, deniedList)
                            ToastUtils.showToast(
                                getString(R.string.allow_toast_1) + " > "
                                        + getString(R.string.allow_toast_2) + " > "
                                        + getString(R.string.allow_toast_photo)
                            )
                        }
                    }
                })
            } else {
                permissionHelper = PermissionHelper(activity)
                permissionHelper.permission(
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
                )
                permissionHelper.request(object : PermissionCallback {
                    override fun onGranted(allGranted: Boolean) {
                        startActivityForResult(Intent(context, AlbumActivity::class.java), 0x1001)
                        Analytics.logEvent("scan_page_click_without_permission", "storage_done")
                    }

                    override fun onDenied(deniedList: ArrayList<String>, finallyDenied: Boolean) {
                        // As in the Android 13 branch, the settings screen and the toast follow
                        // only a final denial.
                        if (finallyDenied) {
                            PermissionHelper.startPermissionActivity(context, deniedList)
                            ToastUtils.showToast(
                                getString(R.string.allow_toast_1) + " > "
                                        + getString(R.string.allow_toast_2) + " > "
                                        + getString(R.string.allow_toast_photo)
                            )
                        }
                    }
                })
            }
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden layout occupying its space while the other one
     * is shown.
     */
    fun updateCameraView() {
        if (PermissionHelper.isGranted(context, "android.permission.CAMERA")) {
            binding.clScan.visibility = View.VISIBLE
            binding.rlNoPermission.visibility = View.INVISIBLE
        } else {
            binding.clScan.visibility = View.INVISIBLE
            binding.rlNoPermission.visibility = View.VISIBLE
        }
    }

    /**
     * Returning true marks the error as handled, so the media player does not go on to call the
     * completion listener, which would release the player a second time.
     */
    override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
        mp?.release()
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request code 0x401, this only re-checks the camera grant. On a grant it starts the
        // camera and animation and swaps in the scan layout; otherwise nothing happens.
        if (requestCode == 0x401) {
            if (PermissionHelper.isGranted(AdFlags.appContext, "android.permission.CAMERA")) {
                startScanning()
                startScanAnimation()
                updateCameraView()
            }
        }

        // The album picker reports a chosen image with result code 0x2001 and puts its path in the
        // "selectedPicturePath" extra. Any other result code is ignored.
        if (requestCode == 0x1001 && resultCode == 0x2001) {
            val picPathExtra = data?.getStringExtra("selectedPicturePath")

            try {
                // decode the picked image in the background
                val zxingView: QRCodeView = binding.zxingView
                // the result comes back through the delegate, also when the camera (which sets it
                // in startScanning) was never allowed
                zxingView.setDelegate(this)
                zxingView.decodeQRCode(picPathExtra)
            } catch (e: NoSuchMethodError) {
            }
            // Logged whenever a picture comes back, regardless of whether decoding finds a code.
            Analytics.logEvent("album_page_click", "camera_success")
        }
    }

    /**
     * forInit separates the automatic request from startScanning (true) from a tap on the allow
     * button (false). Only the tap sends the user to the settings screen with a toast after a
     * final denial. A grant refreshes the layout but does not open the camera; that happens on the
     * next startScanning call, for example in onResume.
     */
    fun requestCameraPermission(forInit: Boolean) {
        Analytics.logEvent("scan_page_click_without_permission", "photo")
        permissionRequested = true
        val permissionHelper = PermissionHelper(context)
        permissionHelper.permission("android.permission.CAMERA")
        permissionHelper.request(object : PermissionCallback {
            override fun onGranted(allGranted: Boolean) {
                if (allGranted) {
                    updateCameraView()
                    Analytics.logEvent("scan_page_click_without_permission", "photo_done")
                }
            }

            override fun onDenied(deniedList: ArrayList<String>, finallyDenied: Boolean) {
                if (finallyDenied && !forInit) {
                    PermissionHelper.startPermissionActivity(context, deniedList)
                    ToastUtils.showToast(
                        getString(R.string.allow_toast_1) + " > "
                                + getString(R.string.allow_toast_2) + " > "
                                + getString(R.string.allow_toast_camera)
                    )
                }
            }
        })
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_scan_increase -> {
                Analytics.logEvent("scan_page_click", "zoom_in")
                // Example: with a max of 10 and zoomLevel at 10, the step gives 11. That is undone
                // and the handler returns before touching the camera, although the zoom_in event
                // has already been logged.
                ++zoomLevel
                if (zoomLevel > binding.sbScale.max) {
                    zoomLevel--
                    return
                }
                binding.zxingView.setZoom(zoomLevel)
                binding.sbScale.progress = zoomLevel
            }
            R.id.iv_scan_decrease -> {
                Analytics.logEvent("scan_page_click", "zoom_out")
                --zoomLevel
                // Example: from zoomLevel 1 the step gives 0, which is pulled back to 1, and
                // setZoom(1) is still sent to the camera.
                if (zoomLevel <= 0) {
                    zoomLevel = 1
                }
                binding.zxingView.setZoom(zoomLevel)
                binding.sbScale.progress = zoomLevel
            }
            R.id.tv_scan_allow -> {
                requestCameraPermission(false)
            }
            R.id.tv_scan_image -> {
                openAlbum()
            }
            R.id.iv_scan_light -> {
                if (!flashOn) {
                    Analytics.logEvent("scan_page_click", "flashlight_on")
                    val zxingView = binding.zxingView
                    // If the preview is not running, the light command is delayed 500 ms instead
                    // of running at once.
                    zxingView.postDelayed({ zxingView.openFlashlight() }, if (zxingView.mCameraPreview.isPreviewing()) 0L else 500L)
                    // flashOn and the icon switch at once, even while the light command is still
                    // waiting on its delay.
                    flashOn = true
                    binding.ivScanLight.setImageResource(R.drawable.icon_scan_light_light)
                } else {
                    Analytics.logEvent("scan_page_click", "flashlight_off")
                    val cameraPreview = binding.zxingView.mCameraPreview
                    // Turning the light off only reaches the camera when the preview is running and the device
                    // reports a flash. flashOn and the icon switch to off either way.
                    if (cameraPreview.isPreviewing() && cameraPreview.context.packageManager
                            .hasSystemFeature("android.hardware.camera.flash")
                    ) {
                        cameraPreview.setTorch(false)
                    }
                    flashOn = false
                    binding.ivScanLight.setImageResource(R.drawable.icon_scan_light)
                }
            }
            R.id.iv_scan_album -> {
                openAlbum()
                Analytics.logEvent("scan_page_click", "album")
            }
            R.id.iv_scan_tips -> {
                // The tips page opens from onAdComplete whether or not an ad was shown. Hiding the
                // red dot and marking the tips as shown also wait for this callback, while the
                // analytics event below is logged right at the tap.
                AdHelper.loadInterstitial(requireActivity(), "Inter_TipsForScanning", object : AdCallback(3) {
                    override fun onAdComplete(shown: Boolean) {
                        binding.ivScanTipRedDot.visibility = View.GONE
                        startActivity(Intent(context, TipsActivity::class.java))
                        ResultStorage.markTipsShown()
                    }
                })
                Analytics.logEvent("scan_page_click", "tips_for_scanning")
            }
        }
    }

    /**
     * Lets the scan_page_display event fire only once per fragment instance, recording the
     * permission state at that first start.
     */
    private var firstDisplay = true

    fun startScanning() {
        // Without an attached context there is nothing to check permission against, so the call
        // returns without doing anything.
        if (context == null) return
        if (PermissionHelper.isGranted(context, "android.permission.CAMERA")) {
            if (firstDisplay) {
                Analytics.logEvent("scan_page_display", "with_permissison")
                firstDisplay = false
            }
            startScanAnimation()

            val zxingView = binding.zxingView

            zxingView.setDelegate(this)

            // Spotting is switched on here and switched off in onPause.
            zxingView.mSpotAble = true

            // Example: if the view's camera id is the back facing and no back camera is found, the
            // front camera is tried. If that also returns -1, no camera opens and the preview
            // check below is skipped.
            val facing = zxingView.mCameraId

            // A camera is opened only when none is held and the device reports at least one. A
            // camera that is already held is reused across repeated calls.
            if (zxingView.mCamera == null && Camera.getNumberOfCameras() != 0) {
                // When QRCodeView.findCameraIdByFacing() returns -1, no camera faces that way, and the opposite facing is
                // tried once.
                var cameraId = QRCodeView.findCameraIdByFacing(facing)
                if (cameraId != -1) {
                    zxingView.startCameraById(cameraId)
                } else {
                    // fall back to the camera facing the other way
                    if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        cameraId = QRCodeView.findCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_FRONT)
                    } else if (facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                        cameraId = QRCodeView.findCameraIdByFacing(Camera.CameraInfo.CAMERA_FACING_BACK)
                    }

                    if (cameraId != -1) {
                        zxingView.startCameraById(cameraId)
                    }
                }
            }

            // A one-shot callback hands a single preview frame to the scanner view. It is armed
            // only while the preview is running, and any failure is printed and skipped.
            if (zxingView.mSpotAble && zxingView.mCameraPreview.isPreviewing()) {
                try {
                    zxingView.mCamera.setOneShotPreviewCallback(zxingView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Hides the library's own scan box, so the fragment's animated ivScan image is the
            // only frame indicator on screen.
            binding.zxingView.mScanBoxView.visibility = View.GONE
        } else {
            // Without a grant, the request runs automatically only once. After that, the
            // no-permission layout and its allow button are left for the user to act on.
            if (!permissionRequested) {
                requestCameraPermission(true)
                if (firstDisplay) {
                    Analytics.logEvent("scan_page_display", "without_permissison")
                    firstDisplay = false
                }
            }
        }
    }
}

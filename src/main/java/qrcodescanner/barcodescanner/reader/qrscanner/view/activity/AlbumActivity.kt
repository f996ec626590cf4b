/*
 * Image picker screen that shows device photos newest first in a three-column grid, with an
 * optional camera tile in the first cell. It returns the chosen file path with result code 8193.
 * Once permission is granted, MediaScanner.scanIfMounted starts the flow. The EventGetAlbum
 * handler reads every album folder on a worker thread and then posts EventCalculatorSuccess, whose
 * handler sorts the images, adds the tile and prepends an all-images album. The folder picker gets
 * albumList through Paper and answers with a name and path that replace the grid.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.view.activity

import analytics.Analytics
import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import io.paperdb.Paper
import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import json.GsonHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import permission.PermissionHelper
import app.startup.AdFlags
import qrcodescanner.barcodescanner.reader.qrscanner.R
import qrcodescanner.barcodescanner.reader.qrscanner.databinding.ActivityAlbumBinding
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.AlbumBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.AlbumShowBean
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventCalculatorSuccess
import qrcodescanner.barcodescanner.reader.qrscanner.model.event.EventGetAlbum
import qrcodescanner.barcodescanner.reader.qrscanner.utils.ImageFileFilter
import qrcodescanner.barcodescanner.reader.qrscanner.utils.MediaScanner
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.AlbumAdapter
import qrcodescanner.barcodescanner.reader.qrscanner.view.adapter.AlbumItemDecoration
import util.DensityUtil
import viewbinding.ViewBindingProperty

class AlbumActivity : BaseActivity(), View.OnClickListener, OnItemClickListener {
    /**
     * Target file of the current camera shot. openCamera sets it, and it is read again when
     * request 4119 returns.
     */
    private var cameraImagePath = ""

    /**
     * Whether showList begins with the camera tile, an entry with a null picturePath. onItemClick
     * treats position 0 as that tile only while this is true.
     */
    var showCamera = true
    private val showList = ArrayList<AlbumShowBean>() //显示的图片
    private lateinit var mAdapter: AlbumAdapter
    private val binding by ViewBindingProperty(ActivityAlbumBinding::class.java)
    /**
     * Folders from the last EventGetAlbum, plus a leading all-images entry added in
     * onCalculatorSuccess. The folder picker receives this list through Paper.
     */
    private val albumList = ArrayList<AlbumBean>()
    /**
     * Number of real images, counted before the camera tile is inserted.
     */
    private var albumCount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before BaseActivity.onCreate runs loadData, which starts the album scan whose
        // EventGetAlbum must find this screen listening.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        builder.detectFileUriExposure()
        Analytics.logEvent("album_page_display")
    }

    override fun setStatusBarColor(colorId: Int) {
        super.setStatusBarColor(R.color.green_00be)
    }

    override fun initView() {
        //相册列表展示
        mAdapter = AlbumAdapter(R.layout.item_album, showList)
        // Three columns; the decoration below uses the same spanCount to place its gaps.
        binding!!.rvAlbum.layoutManager = GridLayoutManager(this, 3)
        binding!!.rvAlbum.addItemDecoration(AlbumItemDecoration().apply {
            spanCount = 3
            topSpacing = DensityUtil.dp2px(6f).toInt()
            spacing = DensityUtil.dp2px(7f).toInt()
        })
        binding!!.rvAlbum.adapter = mAdapter
        mAdapter.setOnItemClickListener(this)
    }

    override fun initListeners() {
        //相册选择
        binding!!.llAlbumName.setOnClickListener(this)
        //返回
        binding!!.ivAlbumBack.setOnClickListener(this)
    }

    override fun loadData() {
        // From Android 13, READ_MEDIA_IMAGES gates access; older versions ask for both external
        // storage permissions. If permission is denied, no scan starts and the grid stays empty.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (PermissionHelper.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                MediaScanner.scanIfMounted()
                return
            }
            PermissionHelper(this).apply {
                unchecked()
                permission(Manifest.permission.READ_MEDIA_IMAGES)
                request { allGranted -> if (allGranted) MediaScanner.scanIfMounted() }
            }
            return
        }
        if (PermissionHelper.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            MediaScanner.scanIfMounted()
            return
        }
        PermissionHelper(this).apply {
            permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            request { allGranted -> if (allGranted) MediaScanner.scanIfMounted() }
        }
    }

    /**
     * 点击item相应的事件
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // When showCamera is false, position 0 is an ordinary image.
        if (position == 0 && showCamera) {//防止没有相机，选择更多图片的情况发生
            Analytics.logEvent("album_page_click", "camera")
            if (PermissionHelper.isGranted(this, Manifest.permission.CAMERA)) {
                openCamera()
                return
            }
            PermissionHelper(this).apply {
                permission(Manifest.permission.CAMERA)
                request { allGranted -> if (allGranted) openCamera() }
            }
            return
        }
        Analytics.logEvent("album_page_click", "image")
        val intent = Intent()
        // Picture items return their path under the selectedPicturePath extra.
        intent.putExtra("selectedPicturePath", mAdapter.getItem(position)!!.picturePath)
        setResult(8193, intent)
        finish()
    }

    fun openCamera() {
        //拍照
        val captureIntent = Intent("android.media.action.IMAGE_CAPTURE")
        //存储拍照图片
        val context = AdFlags.appContext
        val appDir = File(
            context.getExternalFilesDir("Projects/CameraPicture")!!
                .path
        )
        // The file name is the current epoch millis plus .jpg, so each shot gets a new file.
        cameraImagePath = appDir.path + "/" + System.currentTimeMillis() + ".jpg"
        var imageUri: Uri
        // Above Android 10 the file is shared through a FileProvider with authority packageName
        // plus ".provider"; older versions pass a raw file Uri.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            imageUri = FileProvider.getUriForFile(
                this@AlbumActivity,
                packageName + ".provider",
                File(cameraImagePath)
            )
        } else {
            imageUri = Uri.fromFile(File(cameraImagePath))
        }
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        // Request code 4119 routes the result to the camera branch of onActivityResult.
        startActivityForResult(captureIntent, 4119)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_album_name ->  // 相册项目
            {
                val intent = Intent(this@AlbumActivity, AlbumChoiceActivity::class.java)
                // The album list travels to AlbumChoiceActivity as JSON in Paper storage under the
                // key albumList, not inside the intent.
                Paper.book()
                    .write("albumList", GsonHelper.toJson(albumList))
                startActivityForResult(intent, 4098)
            }
            R.id.iv_album_back ->  // 返回
                finish()
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int, data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A folder choice comes back as 8194 with a display name and a directory path.
        if (requestCode == 4098 && resultCode == 8194) {
            // The title is reset first, so showCamera becomes true only when the chosen name
            // equals the all-images label.
            binding!!.tvAlbumTitle.setText(R.string.all_image)
            if (data != null) {
                val selectImageTitleName = data.getStringExtra("albumChoiceSelectName")
                if (selectImageTitleName != null) {
                    showCamera = binding!!.tvAlbumTitle.text == selectImageTitleName
                    binding!!.tvAlbumTitle.text = selectImageTitleName
                }
            }
            if (data != null) {
                val choicePath = data.getStringExtra("albumChoiceSelectPath")
                if (choicePath != null) {
                    // The grid is rebuilt from that one folder, unsorted, and only that folder's
                    // entry stays marked selected in albumList.
                    showList.clear()
                    loadImagesFromDir(choicePath)
                    for (i in albumList.indices) {
                        albumList[i].isSelected = albumList[i].dir == choicePath
                    }
                    //首项为拍照入口
                    if (showCamera) {
                        val addCameraBean = AlbumShowBean()
                        addCameraBean.picturePath = null
                        showList.add(0, addCameraBean)
                    }
                    mAdapter.notifyDataSetChanged()
                    return
                }
            }
            // Without a returned path, the whole scan runs again and ends in onCalculatorSuccess.
            MediaScanner.scanIfMounted()
        }
        if (requestCode == 4119 && resultCode == RESULT_OK) {
            Analytics.logEvent("album_page_click", "camera_done")
            try {
                // Copies the shot into the media store. A missing file is only logged, and the
                // path is still returned below.
                MediaStore.Images.Media.insertImage(
                    this@AlbumActivity.contentResolver, cameraImagePath,
                    cameraImagePath.substring(cameraImagePath.lastIndexOf("/") + 1), null
                )
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://$cameraImagePath")))
            var intent = Intent()
            intent.putExtra("selectedPicturePath", cameraImagePath)
            setResult(8193, intent)
            finish()
        }
    }


    private fun loadImagesFromDir(dirPath: String) {
        showList.addAll(readImagesFromDir(dirPath))
    }

    /**
     * Each file that passes ImageFileFilter becomes an unselected item, with its id set to the
     * hash code of its path as text.
     */
    private fun readImagesFromDir(dirPath: String): List<AlbumShowBean> {
        val result = ArrayList<AlbumShowBean>()
        // listFiles returns null when dirPath is not a readable directory; such a folder adds no images.
        val image_list = File(dirPath).listFiles(ImageFileFilter())?.toList() ?: return result
        for (i in image_list.indices) {
            val showImage = AlbumShowBean()
            showImage.picturePath = image_list[i].path
            showImage.id = showImage.picturePath.hashCode().toString()
            showImage.lastModifyTime = image_list[i].lastModified()
            showImage.isSelected = false
            result.add(showImage)
        }
        return result
    }

    /**
     * Runs on the main thread. It clears both lists, then lists folders on a new thread so file
     * access does not block the UI. The loaded list belongs to that thread and is merged into
     * showList only back on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAllImageSuccess(event: EventGetAlbum) {
        showList.clear()
        albumList.clear()
        albumList.addAll(event.albumBeans)
        //后台读取各相册图片
        Thread {
            val loaded = ArrayList<AlbumShowBean>()
            for (album in event.albumBeans) {
                loaded.addAll(readImagesFromDir(album.dir))
            }
            runOnUiThread {
                showList.addAll(loaded)
                // The sort and display step runs in onCalculatorSuccess, delivered through the
                // EventBus.
                EventBus.getDefault().post(EventCalculatorSuccess())
            }
        }.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCalculatorSuccess(event: EventCalculatorSuccess) {
        //按日期排序
        //展示
        Collections.sort(showList) { o1, o2 -> o1.lastModifyTime.compareTo(o2.lastModifyTime) }
        Collections.reverse(showList)
        albumCount = showList.size
        //首项为拍照入口
        if (showCamera) {
            val addCameraBean = AlbumShowBean()
            addCameraBean.picturePath = null
            showList.add(0, addCameraBean)
        }
        mAdapter.notifyDataSetChanged()
        val df = AlbumBean()
        // With the camera tile at 0, index 1 is the newest real image; with showCamera false it is
        // the second image. The size check skips this when there is nothing at index 1.
        if (mAdapter.data.size > 1) df.firstImagePath = mAdapter.getItem(1)!!.picturePath
        df.isSelected = true
        df.name = getString(R.string.all_image)
        df.count = albumCount
        // The synthetic all-images entry goes first and is the one marked selected.
        albumList.add(0, df)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in onCreate, so the bus stops delivering events to a destroyed
        // screen.
        EventBus.getDefault().unregister(this)
    }
}

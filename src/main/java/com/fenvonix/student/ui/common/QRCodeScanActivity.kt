/*
 * Runs a camera screen that decodes QR codes inside a centered area, beeps on a hit and returns
 * the decoded text. The library calls initCameraScan and createAnalyzer to set up scanning. The
 * first result reaches onScanResultCallback, which stops analysis and finishes with a private
 * result code. ScanQrCodeContracts launches the screen and turns that code and intent back into a
 * String.
 */
package com.fenvonix.student.ui.common

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.fenvonix.student.R
import com.google.zxing.Result
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.CameraScan
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.BarcodeCameraScanActivity
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.zxing.analyze.MultiFormatAnalyzer

class QRCodeScanActivity : BarcodeCameraScanActivity() {

  companion object {
    private const val KEY_SCAN_START_STATE = "keyScanStartState"
    private const val SCAN_QRCODE_RESULT_CODE = 11010
  }

  override fun initCameraScan(cameraScan: CameraScan<Result>) {
    super.initCameraScan(cameraScan)
    cameraScan.setPlayBeep(true)
  }

  override fun createAnalyzer(): Analyzer<Result> {
    val config = DecodeConfig()
    // Restricts decoding to QR codes, and to a region sized by the 0.8 ratio rather than the full
    // frame; the zero offsets keep that region centered.
    config.setHints(DecodeFormatManager.QR_CODE_HINTS)
      .setFullAreaScan(false)
      .setAreaRectRatio(0.8f)
      .setAreaRectVerticalOffset(0)
      .setAreaRectHorizontalOffset(0)
    return MultiFormatAnalyzer(config)
  }

  override fun onScanResultCallback(result: AnalyzeResult<Result>) {
    // Stops frame analysis first so later frames cannot deliver another result while the activity
    // is finishing.
    cameraScan.setAnalyzeImage(false)
    Intent().also {
      it.putExtra(CameraScan.SCAN_RESULT, result.result.text)
      setResult(SCAN_QRCODE_RESULT_CODE, it)
      finish()
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.activity_qrcode_scan
  }

  class ScanQrCodeContracts : ActivityResultContract<Int, String>() {
    override fun createIntent(context: Context, input: Int): Intent {
      return Intent(context, QRCodeScanActivity::class.java).apply {
        putExtra(KEY_SCAN_START_STATE, input)
      }
    }

    /**
     * Leaving the screen with back gives RESULT_CANCELED, which falls to the else branch and
     * yields the fixed placeholder message. A matching code whose intent holds no parsable result
     * yields an empty string instead.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): String {
      return when (resultCode) {
        SCAN_QRCODE_RESULT_CODE -> {
          if (intent != null) {
            CameraScan.parseScanResult(intent) ?: ""
          } else "暂无扫码结果"
        }
        else -> "暂无扫码结果"
      }
    }
  }

}

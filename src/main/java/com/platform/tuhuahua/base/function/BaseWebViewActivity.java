package com.platform.tuhuahua.base.function;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.platform.tuhuahua.base.page.BaseActivity;

/**
 * BaseWebViewActivity 类继承自 BaseActivity，用于处理 WebView 相关的功能
 * 该类主要提供了文件选择和处理的功能，支持单文件和多文件的选择
 */
public class BaseWebViewActivity extends BaseActivity {

  // 请求码基准值
  public final int requestBase = 10000 ;

  // 单文件和多文件选择的请求码
  public static final int REQUEST_FILE_CHOOSER = 110;
  public static final int REQUEST_MULTI_FILE_CHOOSER = 120;

  // 选择文件的类型标识符
  public final static int FILE_TYPE_SINGLE = 1;
  public final static int FILE_TYPE_MULTI = 2;

  // WebView 实例
  public WebView webView;
  // 当前 WebView 加载的 URL
  public String currentUrl;

  /**
   * 设置当前的 URL
   *
   * @param currentUrl WebView 当前加载的 URL
   */
  public void setCurrentUrl(String currentUrl) {
    this.currentUrl = currentUrl;
  }

  // 相机拍摄的图片的 Uri
  public Uri cameraUri;

  // 处理单文件选择结果的 ValueCallback
  public ValueCallback<Uri> filePathCallback;
  // 处理多文件选择结果的 ValueCallback
  public ValueCallback<Uri[]> filePathCallbacks;

  /**
   * 重写 onActivityResult 方法，用于处理文件选择的结果
   *
   * @param requestCode 请求码，用于区分不同类型的请求
   * @param resultCode 结果码，表示请求的结果状态
   * @param data 返回的 Intent 数据，包含文件的 URI
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only the two chooser request codes are handled. Other codes leave both callbacks untouched.
    super.onActivityResult(requestCode, resultCode, data);
    // 检查请求码是否为单文件或多文件选择
    if (requestCode != REQUEST_FILE_CHOOSER && requestCode != REQUEST_MULTI_FILE_CHOOSER) {
      return;
    }

    // 获取返回的文件 URI
    Uri fileUri = (null != data && resultCode == Activity.RESULT_OK) ? data.getData() : null;

    // 处理单文件选择的结果
    if (requestCode == REQUEST_FILE_CHOOSER) {
      // With no pending callback, the result is dropped.
      if (null == filePathCallback) {
        return;
      }
      if (resultCode == Activity.RESULT_OK) {
        // 将文件 URI 传给回调
        filePathCallback.onReceiveValue(fileUri);
        // Cleared after delivery so a later result cannot answer the same request a second time.
        filePathCallback = null;
      } else {
        // 如果返回失败，传递 null 给回调
        filePathCallback.onReceiveValue(null);
        filePathCallback = null;
      }
    }
    // 处理多文件选择的结果
    else if (requestCode == REQUEST_MULTI_FILE_CHOOSER) {
      if (null == filePathCallbacks) {
        return;
      }
      // Only data.getData() is read, so the array always holds exactly one element. That element
      // is null when the intent carried no URI.
      if (resultCode == Activity.RESULT_OK) {
        // 将文件 URI 数组传给回调
        filePathCallbacks.onReceiveValue(new Uri[]{fileUri});
        filePathCallbacks = null;
      } else {
        // 如果返回失败，传递 null 给回调
        filePathCallbacks.onReceiveValue(null);
        filePathCallbacks = null;
      }
    }
  }

  public int getRequestBase() {
    return requestBase;
  }
}

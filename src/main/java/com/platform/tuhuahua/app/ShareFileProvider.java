package com.platform.tuhuahua.app;

import androidx.core.content.FileProvider;

/**
 * 分享文件存储提供者
 * <p>
 * 该类简单地继承了 `FileProvider`，并没有添加额外的功能。
 */
public class ShareFileProvider extends FileProvider {
}

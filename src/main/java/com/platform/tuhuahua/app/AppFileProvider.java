package com.platform.tuhuahua.app;

import androidx.core.content.FileProvider;

/**
 * 应用文件存储提供者
 * <p>
 * 该类作为应用文件存储的内容提供者，继承自 `FileProvider`，
 * 没有添加额外的功能。
 */
public class AppFileProvider extends FileProvider {
}

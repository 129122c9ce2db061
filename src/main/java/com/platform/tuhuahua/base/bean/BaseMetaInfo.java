package com.platform.tuhuahua.base.bean;

import java.io.Serializable;

/**
 * 基础元信息的类
 *
 * <p>该类作为序列化的基类，实现了 Serializable 接口。</p>
 */
public class BaseMetaInfo implements Serializable {
    // 该类没有任何方法或属性，只是一个空基类
}

package com.platform.tuhuahua.bean;

/**
 * The answer to a limit increase: the home card's data, with the popupData to show.
 */
public class IncreaseLimitEntity extends QueryNewTagEntity {
}

package com.dortatra.yanglao.mvp.model;

import java.util.List;

/**
 * A BaseResponse whose data is a plain list, without paging.
 */
public class BaseListResponse<T> extends BaseResponse<List<T>> {
}

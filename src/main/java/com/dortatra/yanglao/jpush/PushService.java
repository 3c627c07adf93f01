package com.dortatra.yanglao.jpush;

import cn.jpush.android.service.c_2;

public class PushService extends c_2 {
}

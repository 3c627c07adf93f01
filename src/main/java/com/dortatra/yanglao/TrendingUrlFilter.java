/*
 * Reports whether a URL contains any entry of TRENDING_URLS as a substring; input that
 * StringUtils.isEmpty flags counts as no match.
 */
package com.dortatra.yanglao;

import com.dortatra.yanglao.util.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * 判断url是否属于github trending。
 */
public class TrendingUrlFilter {

    public static final List<String> TRENDING_URLS = Arrays.asList(
            "https://github.com/trending"
    );

    public static final boolean isTrending(String url) {
        if (StringUtils.isEmpty(url)) {
            return false;
        }

        for (String item : TRENDING_URLS) {
            // Substring match, so a URL that adds a path or query after a listed entry also
            // returns true.
            if (url.contains(item)) {
                return true;
            }
        }
        return false;
    }
}

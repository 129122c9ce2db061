/*
 * Writes a NewsBean into an Android Parcel, reads it back through CREATOR, and checks that title,
 * web URL, type and HTML content survive unchanged.
 */
package com.platform.tuhuahua.bean;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsBeanTest {
    @Test
    public void aParcelCarriesTheNewsContentAndType() {
        NewsBean news = new NewsBean();
        news.title = "快讯";
        news.type = "2";
        news.content = "<p>正文</p>";
        news.webUrl = "https://h5.example.com/news/1";
        Parcel parcel = Parcel.obtain();
        news.writeToParcel(parcel, 0);
        // Rewinds to the start so createFromParcel reads the fields from the first byte written;
        // without this, reading would begin past the written data.
        parcel.setDataPosition(0);
        NewsBean read = NewsBean.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(news.title + news.webUrl, read.title + read.webUrl);
        assertEquals(news.type, read.type);
        assertEquals(news.content, read.content);
    }
}

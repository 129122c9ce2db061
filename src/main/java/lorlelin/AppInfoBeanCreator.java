/*
 * The Parcelable creator for AppInfoBean: reading goes through AppInfoBean's Parcel constructor,
 * and newArray only allocates an array of the given size.
 */
package lorlelin;

import android.os.Parcel;
import android.os.Parcelable;

import com.platform.tuhuahua.base.bean.AppInfoBean;

/**
 * AppInfoBean.CREATOR: rebuilds a bean from a parcel in writeToParcel's order.
 */
public class AppInfoBeanCreator implements Parcelable.Creator<AppInfoBean> {
    @Override
    public AppInfoBean createFromParcel(Parcel in) {
        return new AppInfoBean(in);
    }

    @Override
    public AppInfoBean[] newArray(int size) {
        // The elements start as null; Android fills them in.
        return new AppInfoBean[size];
    }
}

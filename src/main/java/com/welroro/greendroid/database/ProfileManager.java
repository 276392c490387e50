/*
 * Wraps DBHelper to create, look up, update and delete Profile rows. updateProfile writes a
 * profile, rereads every row, and posts a task to AppManager's handler that passes each active
 * profile to the listener registered through setProfileAddedListener. When no listener is
 * registered, nothing is posted.
 */
package com.welroro.greendroid.database;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 管理Profile所在的数据库
 */
public class ProfileManager {

    DBHelper dbHelper;

    public ProfileManager(DBHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    // 新纪录加入的时候，通知新增加的 record
    private ProfileAddedListener profileAddedListener;
    public void setProfileAddedListener(ProfileAddedListener listener) {
        this.profileAddedListener = listener;
    }

    public Profile createOrUpdateProfile(Profile profile) {
        return dbHelper.createOrUpdateRow(profile);
    }

    public Profile getProfile(int id) {
        return dbHelper.queryForId(id, Profile.class);
    }

    /**
     * Matches userName and userEmail exactly and returns the first hit. No match and a
     * SQLException both give null, so callers cannot tell them apart.
     */
    public Profile findProfile(String userName, String userEmail) {
        try {
            List<Profile> profileList = dbHelper.queryBuilder(Profile.class)
                    .where()
                    .eq("userName", userName)
                    .and()
                    .eq("userEmail", userEmail)
                    .query();
            return (profileList.isEmpty()) ? null : profileList.get(0);
        } catch (SQLException e) {
            return null;
        }
    }


    /**
     * A null profile skips the write but still runs the notification pass, and the method returns
     * true in every case.
     */
    public boolean updateProfile(final Profile profile) {
        if (profile != null) {
            dbHelper.updateAndRead(profile);    // 更新Profile 中的设置
        }

        // 在主线程通知新增加的 record
        final List<Profile> profileList = dbHelper.readAll(Profile.class);
        if (profileAddedListener != null) {
            AppManager.getInstance().getHandler().post(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for (Profile eachProfile : profileList) {
                        // Only active profiles reach the listener; inactive ones are skipped
                        // without notice.
                        if(eachProfile.isActived == true){
                            profileAddedListener.callback(eachProfile);
                        }
                    }
                    return null;
                }
            });
        }

        return true;
    }

    /**
     * 从数据库中删除这个 profile
     */
    public boolean delProfile(Profile profile) {
        // Always reports true; the outcome of the delete is not checked here.
        dbHelper.delete(profile);
        return true;
    }

    /**
     * 从数据库中获取第一个活着的 Profile
     */
    public Profile getActivedProfile() {
        // Returns the first active profile in readAll order, or null when none is active.
        final List<Profile> profileList = dbHelper.readAll(Profile.class);
        if (!profileList.isEmpty()){
            for (Profile eachProfile : profileList) {
                if(eachProfile.isActived == true){
                    return eachProfile;
                }
            }
        }
        return null;
    }


    /**
     * 通知有Profile被加入的回调接口
     */
    public interface ProfileAddedListener {
        /**
         * 有新的Profile被添加时，回调该接口
         */
        void callback(Profile profile);
    }
}

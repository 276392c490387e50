package com.welroro.greendroid.database;

import com.ali.fixHelper;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds the manager and the profile list for the posted callback; both are set once in the
 * constructor.
 */
class ProfileManager$1
  implements Callable
{
  final ProfileManager profileManager;
  final List profileList;

  // 运行时由 fixHelper 注入 native 方法的实现
  static
  {
    fixHelper.fixfunc(new int[]{2252, 2253});
  }

  ProfileManager$1(ProfileManager profileManager, List list)
  {
    this.profileManager = profileManager;
    profileList = list;
  }

  public native Object call()
    throws Exception;

  public native Void call_2()
    throws Exception;
}

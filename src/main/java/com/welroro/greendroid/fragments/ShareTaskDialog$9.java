/*
 * Subscriber for the score claim sent right after the system chooser opens. It hides the HUD shown
 * by ShareTaskDialog$10 and passes the answer or the failure to the shared helpers in
 * ShareTaskDialog$5.
 */
package com.welroro.greendroid.fragments;

import com.ali.fixHelper;
import com.welroro.greendroid.network.model.CheckinResp;

import rx.Subscriber;

class ShareTaskDialog$9
  extends Subscriber
{
  final ShareTaskDialog this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 2179, 2180, 2181, 2182 });
  }

  ShareTaskDialog$9(ShareTaskDialog dialog)
  {
    this.this$0 = dialog;
  }
  
  public void onCompleted()
  {
    ShareTaskDialog.access$300(this$0).dismiss();
  }
  
  public void onError(Throwable throwable)
  {
    // Errors skip onCompleted, so the HUD is dismissed explicitly before the failure toast.
    onCompleted();
    ShareTaskDialog$5.failed(this$0);
  }
  
  public void onNext(CheckinResp checkinResp)
  {
    ShareTaskDialog$5.done(this$0, checkinResp);
  }

  public void onNext(Object value)
  {
    onNext((CheckinResp) value);
  }
}

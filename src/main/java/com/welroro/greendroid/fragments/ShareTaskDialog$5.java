package com.welroro.greendroid.fragments;

import android.widget.Toast;

import com.ali.fixHelper;
import com.welroro.greendroid.R;
import com.welroro.greendroid.network.model.CheckinResp;

import rx.Subscriber;

/**
 * Extends raw Subscriber, so RxJava calls onNext(Object). The onNext(CheckinResp) method is an
 * overload, not an override.
 */
class ShareTaskDialog$5
  extends Subscriber
{
  final ShareTaskDialog this$0;

  static
  {
    fixHelper.fixfunc(new int[] { 2299, 2300, 2301, 2302 });
  }

  ShareTaskDialog$5(ShareTaskDialog dialog)
  {
    this.this$0 = dialog;
  }
  
  public void onCompleted()
  {
    ShareTaskDialog.access$300(this$0).dismiss();
  }
  
  public void onError(Throwable throwable)
  {
    onCompleted();
    failed(this$0);
  }
  
  public void onNext(CheckinResp checkinResp)
  {
    done(this$0, checkinResp);
  }

  public void onNext(Object value)
  {
    onNext((CheckinResp) value);
  }

  static void failed(ShareTaskDialog dialog)
  {
    Toast.makeText(dialog.getActivity(), R.string.server_fail, Toast.LENGTH_SHORT).show();
  }

  /**
   * Shows the score won in ShareSucceedDialog, or the server's refusal, and closes the task.
   */
  static void done(ShareTaskDialog dialog, CheckinResp resp)
  {
    // The answer may come while the activity is stopped (the share app in front): allow state loss.
    if (resp.status == 0) dialog.getFragmentManager().beginTransaction()
        .add(ShareSucceedDialog.newInstance(resp.ret_share_for_score.score), "share_succeed").commitAllowingStateLoss();
    else Toast.makeText(dialog.getActivity(), resp.info, Toast.LENGTH_LONG).show();
    dialog.dismissAllowingStateLoss();
  }
}

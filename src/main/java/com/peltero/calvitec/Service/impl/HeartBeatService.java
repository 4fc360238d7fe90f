/*
 * Sends heartbeats to the server and passes the server's block flag on to callers. DispatchEvent
 * rejects events while the SDK is not registered. Otherwise it starts a heartbeat on event 0 once
 * the 20 second interval has passed, and on event 10 it queues the caller's handler before
 * starting one. run sends the request and, on a non-negative response code, advances the next due
 * time and reports event 9 with the block value. Its finally block answers every queued handler
 * with a what-11 message.
 */
package com.peltero.calvitec.Service.impl;

import com.peltero.calvitec.Net.HttpNet;
import com.peltero.calvitec.Net.HttpReturn;
import com.peltero.calvitec.Service.GeneralRunService;
import com.peltero.calvitec.Service.MhdMessage;
import com.peltero.calvitec.Service.MhdMessageHandler;
import com.peltero.calvitec.Service.SdkCoreProvider2;
import com.peltero.calvitec.Service.ServiceEvent;
import com.peltero.calvitec.Utils.CoreThreadPoolUtils;
import timber.log.Timber;

import java.io.IOException;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;

public class HeartBeatService extends GeneralRunService implements Runnable {
  private final ConcurrentLinkedQueue<MhdMessageHandler> linkedQueue = new ConcurrentLinkedQueue<>();
  /**
   * Twenty seconds in milliseconds, added to the current time after each heartbeat that returns a
   * non-negative code.
   */
  private static final long MAX_PERIOD_INTERVAL = 1000 * 20;
  private volatile long heartBeatCount = 0;
  /**
   * Stays at 0 until the first non-negative response and is not advanced on failure, so each event
   * 0 keeps starting heartbeats until one succeeds.
   */
  private volatile long expectedNextTimeTs = 0;

  private void updateNextExpectedTime() {
    expectedNextTimeTs = System.currentTimeMillis() + MAX_PERIOD_INTERVAL;
  }

  /**
   * Submits to the general executor without a busy check, so each call queues its own run.
   */
  private void updateHeartBeat() {
    Timber.d("HeartBeatService- HeartBeat Requesting...");
    CoreThreadPoolUtils.GENERAL_THREAD_EXECUTOR.submit(this);
  }

  @Override
  public void DispatchEvent(int eventId, Object callerCallback) {
    super.DispatchEvent(eventId, callerCallback);
    if (!isRegistered) {
      Timber.d("HeartBeatService- Sdk is not Registered");
      rejectRequest(eventId, callerCallback);
      return;
    }
    switch (eventId) {
      case 0: {
        // Event 0 is a timer tick; a heartbeat starts only once the current time passes
        // expectedNextTimeTs.
        if (System.currentTimeMillis() > expectedNextTimeTs) {
          Timber.d("HeartBeatService- HeartBeat triggered by %s", ServiceEvent.getEventName(eventId));
          updateHeartBeat();
        }
      }
      break;
      case 10: {
        Timber.d("HeartBeatService- HeartBeat triggered by %s", ServiceEvent.getEventName(eventId));
        if (callerCallback instanceof MhdMessageHandler) {
          synchronized (linkedQueue) {
            linkedQueue.add((MhdMessageHandler) callerCallback);
          }
        }
        updateHeartBeat();
      }
      break;
      default:
        //do nothing now.
        break;
    }
  }

  /**
   * Only event 10 gets a reply, with what 11, block value 0 and the current SDK status code and
   * message; callerCallback must then be an MhdMessageHandler.
   */
  private void rejectRequest(int eventId, Object callerCallback) {
    switch (eventId) {
      case 10: {
        MhdMessage response = new MhdMessage();
        response.setWhat(11);
        response.setArg1(0);
        response.setArg2(SdkCoreProvider2.INSTANCE.evaluateSdkStatus().getCode());
        response.setObj(SdkCoreProvider2.INSTANCE.evaluateSdkStatus().getMsg());
        ((MhdMessageHandler) callerCallback).sendMessage(response);
      }
      break;
      default:
        //do nothing
        break;
    }
  }

  @Override
  public void run() {
    MhdMessage msg = new MhdMessage();
    msg.setWhat(11);

    try {
      long count;
      // The increment and read happen under the lock, so each run logs a distinct count.
      synchronized (this) {
        heartBeatCount += 1;
        count = heartBeatCount;
      }
      // ask for heart beat
      HttpReturn mret = HttpNet.getInstance(null).sendHeartbeat();
      Timber.d("HeartBeatService- Heartbeat %d times, ret =%d", count, mret.code);
      // A negative code leaves msg with only what 11 set and skips both the schedule update and
      // the block report.
      if (mret.code >= 0) {
        updateNextExpectedTime();
        // getInt throws JSONException when block is missing or not an int. The schedule has
        // already moved forward by then, and the catch answers callers with block 0 and the
        // current status.
        int result = mret.body.getInt("block");
        Timber.d("HeartBeatService- Heartbeat unblock status %d", result);

        //create our own event and message
        ReportMessageEvent(ServiceEvent.createMessage(9, result));

        msg.setArg1(result);
        msg.setArg2(SdkCoreProvider2.INSTANCE.evaluateSdkStatus().getCode());
        msg.setObj(SdkCoreProvider2.INSTANCE.evaluateSdkStatus().getMsg());
      }
    } catch (JSONException | IOException e) {
      Timber.d("HeartBeatService- Exception %s", e.getMessage());
      msg.setArg1(0);
      msg.setArg2(SdkCoreProvider2.INSTANCE.evaluateSdkStatus().getCode());
      msg.setObj(SdkCoreProvider2.INSTANCE.evaluateSdkStatus().getMsg());
    } finally {
      //always call back to the waiting callers
      Timber.d("HeartBeatService- Sync to Application side with linkedQueue");
      // Runs whether the request succeeded, threw or returned a negative code, so each handler
      // queued by event 10 before this point receives this run's message.
      synchronized (linkedQueue) {
        MhdMessageHandler postQueue = linkedQueue.poll();
        while (postQueue != null) {
          Timber.d("HeartBeatService- Response to caller of attestation result");
          postQueue.sendMessage(msg);
          postQueue = linkedQueue.poll();
          Timber.d("HeartBeatService- Sync to Application side with linkedQueue=>  hasQ?%b", (postQueue == null));
        }
      }
    }
  }
}

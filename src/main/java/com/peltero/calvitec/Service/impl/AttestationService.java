/*
 * Runs device attestation on a single-thread executor and turns the server's verdict into the
 * SDK-wide attestation result. DispatchEvent rejects events while the SDK is not registered and
 * otherwise maps each event code to an attestation request or a log line. doAttestation drops a
 * request while mStatus shows a run in progress. run collects data, sends it through
 * RemoteAttestation, schedules the next periodic run 901 to 1800 seconds later, stores the level,
 * reports the message and answers each handler queued in linkedQueue. Periodic runs start only
 * when event 0 arrives after expectedNextAttestTs.
 */
package com.peltero.calvitec.Service.impl;

import android.content.Context;

import com.peltero.MineHades.enums.SdkStatus;
import com.peltero.calvitec.Attestation.AttestationDataCollector;
import com.peltero.calvitec.Attestation.RemoteAttestResponse;
import com.peltero.calvitec.Model.AttestationResponse;
import com.peltero.calvitec.Net.HttpNet;
import com.peltero.calvitec.Net.HttpReturn;
import com.peltero.calvitec.Security.ReportBuilder;
import com.peltero.calvitec.Security.SdkContext;
import com.peltero.calvitec.Service.GeneralRunService;
import com.peltero.calvitec.Service.MhdMessage;
import com.peltero.calvitec.Service.MhdMessageHandler;
import com.peltero.calvitec.Service.ServiceEvent;
import com.peltero.calvitec.Utils.ContextUtils;
import com.peltero.calvitec.Utils.CoreThreadPoolUtils;
import timber.log.Timber;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONException;
import org.json.JSONObject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AttestationService extends GeneralRunService implements Runnable {
  private static final Logger log = LoggerFactory.getLogger(AttestationService.class);
  //schedule and worker
  private long lastAttesationTs = 0;
  /**
   * Starts at 0, so the first event 0 after registration triggers a run at once.
   */
  private long expectedNextAttestTs = 0;
  private RemoteAttestResponse lastResponse;
  /**
   * Holds the type passed to doAttestation: 3 for periodic or foreground runs, 5 for registration,
   * final init and app requests, and 6 for backend or internal requests.
   */
  private int currentTaskType;

  /**
   * True from the start of run until its finally block, so doAttestation drops any request that
   * arrives during a run.
   */
  private boolean mStatus;

  /**
   * Cap, in seconds, on the gap before the next periodic run, as passed to
   * updateTaskScheduleRandomly.
   */
  public final long MAXIMUM_ATTESTATION_INTERVAL_SECONDS = 1800;
  //callers waiting for the attestation result
  private final ConcurrentLinkedQueue<MhdMessageHandler> linkedQueue = new ConcurrentLinkedQueue<>();

  /**
   * Maps the server's level onto SdkContext. Any unknown or empty level counts as SECURITY_FLAW,
   * and only UNDER_ATTACKING also sends report 10015. errorMsg is not read here.
   */
  private void handle_attestation_result(String level, String errorMsg) {
    if ("UNDER_ATTACKING".equals(level)) {
      SdkContext.setAttestationResult("UNDER_ATTACKING");
      // send a report back to server
      ReportBuilder.getInstance("MessageReporter")
                   .Report(10015L, "UNDER_ATTACKING", null);
    } else if ("FUNCTIONAL_FLAW".equals(level)) {
      SdkContext.setAttestationResult("FUNCTIONAL_FLAW");
    } else if ("SECURITY_FLAW".equals(level)) {
      SdkContext.setAttestationResult("SECURITY_FLAW");
    } else if ("HEALTH".equals(level)) {
      // A HEALTH level is stored only when the SDK status is 3 or 1; otherwise the previous
      // attestation result stays in place.
      if (SdkContext.getSt_ro_sdk_status() == 3L) {
        SdkContext.setAttestationResult("HEALTH");
      } else if (SdkContext.getSt_ro_sdk_status() == 1L) {
        SdkContext.setAttestationResult("HEALTH");
      }
    } else {
      SdkContext.setAttestationResult("SECURITY_FLAW");
    }
  }

  /**
   * Returns lastAttestationTs plus a random gap converted to milliseconds.
   */
  private long updateTaskScheduleRandomly(long lastAttestationTs, long maxInSeconds) {
    Timber.d("AttestationManager- updateTaskScheduleRandomly()");
    Random random = new Random();
    boolean positive = random.nextBoolean();
    // nextInt(600) gives 0 to 599, so after the sign flip and the 1500 second base the gap is 901
    // to 2099 seconds before the cap.
    int offset = random.nextInt(600);
    if (!positive) {
      offset = -offset;
    }
    offset = offset + 1500;
    // The cap trims the top of that range. A positive offset of 500 gives 2000, which is cut to
    // 1800 and adds 1,800,000 ms; a negative offset of 400 gives 1100 and adds 1,100,000 ms.
    lastAttestationTs += Math.min(offset, maxInSeconds) * 1000L;
    Timber.d("AttestationManager- next expected scheduler time: %d", lastAttestationTs);
    return lastAttestationTs;
  }


  /**
   * Sends the collected data and wraps the outcome in a what-7 message that holds an
   * AttestationResponse. A send failure becomes a SECURITY_FLAW response with error code -1 rather
   * than an exception, and a body without attest_level yields an empty level.
   */
  private MhdMessage RemoteAttestation(JSONObject adaptorAttestData) {
    Timber.d("AttestationManager- sending attestation result");
    // This timestamp goes through Long.parseLong below, so any TimeStamp value in the data must be
    // a decimal long.
    String current_timestamp = adaptorAttestData.optString("TimeStamp", String.valueOf(System.currentTimeMillis()));
    HttpReturn ret;
    try {
      ret = HttpNet.getInstance(null).sendAttestationData(adaptorAttestData);
    } catch (JSONException | IOException e) {
      e.printStackTrace();
      Timber.d("AttestationManager- sending attestation exception %s",e.getMessage());
      return ServiceEvent
        .createMessage(7, 0, 0L, new AttestationResponse(Long.parseLong(current_timestamp), current_timestamp, "SECURITY_FLAW", -1, e.getMessage()));
    }
    Timber.d("AttestationManager- Server response on attestation:\n" + "sdkid:" + sdkId + "\n" + "code :" + ret.code + "\n" + "msg  :" + ret.msg + "\n" + "body :" + ret.body);

    // A nonzero request_attestation goes through DispatchEvent, so the registration check applies
    // to it. It is queued on the attestation executor, so it runs once this run has ended and is
    // not rejected as busy.
    int need_reattestation = ret.body.optInt("request_attestation", 0);
    if (need_reattestation != 0) {
      CoreThreadPoolUtils.ATTESTATION_SINGLE_THREAD_EXECUTOR.submit(() -> DispatchEvent(6, null));
      log.error("re-attestation is required by backend");
    }

    //Create a Response package to the non-worker Callers
    return ServiceEvent
      .createMessage(
        7,
        0,
        0L,
        new AttestationResponse(
          Long.parseLong(current_timestamp),
          current_timestamp,
          ret.body.optString("attest_level"),
          ret.code,
          ret.msg)
      );
  }


  @Override
  public void run() {
    Timber.d("AttestationManager- Attestation Running");
    //Mark current status as on doing attestation
    mStatus = true;
    // Everything after mStatus is set sits inside this try, so an exception from collection,
    // parsing or a handler still clears the busy flag.
    try {
    Context context = ContextUtils.getApplicationContext();
    Timber.d("AttestationManager- Attestation started on thread:" + Thread.currentThread().getId());
    final long attestTimestamp = System.currentTimeMillis();
    Timber.d("AttestationManager- Attestation timestamp (epoch timestamp) is: " + String.valueOf(attestTimestamp));
    //collect the attestation data
    JSONObject adaptorAttestData = AttestationDataCollector.getInstance().doAttestation(context, true);
    //send to remote attestation server
    Timber.d("AttestationManager- Sending to remote attestation server");
    MhdMessage respond = RemoteAttestation(adaptorAttestData);
    //update schedule task timestamp and last attest time
    lastAttesationTs = System.currentTimeMillis();
    // The schedule counts from the time after the server replied, not from attestTimestamp, so a
    // slow server pushes the next periodic run later.
    expectedNextAttestTs = this.updateTaskScheduleRandomly(lastAttesationTs, MAXIMUM_ATTESTATION_INTERVAL_SECONDS);
    Timber.d("AttestationManager- Next time of Attestation %d", expectedNextAttestTs);
    // RemoteAttestation puts an AttestationResponse in the message on both its success and failure
    // paths, so this cast holds for either outcome.
    AttestationResponse response = (AttestationResponse) respond.getObj();
    response.getErrorCode();
    Timber.d("AttestationManager - Update Attestation Result to native");
    handle_attestation_result(response.getLevel(), response.getErrMsg());

    //report event
    ReportMessageEvent(respond);

    //call back the waiting callers with the result
    synchronized (linkedQueue) {
      // Every waiting handler gets the same message, and the queue is empty once the loop ends.
      MhdMessageHandler msgHandler = linkedQueue.poll();
      while (msgHandler != null) {
        Timber.d("AttestationManager- Response to caller of attestation result");
        msgHandler.sendMessage(respond);
        msgHandler = linkedQueue.poll();
      }
    }
    } finally {
      //Mark Current Status as Not Doing anything
      mStatus = false;
    }
  }

  @Override
  public void InitService(Object initObject) {
    super.InitService(initObject);
  }

  @Override
  public void StopService() {
    super.StopService();
  }

  /**
   * A dropped request is not retried; if the request is accepted, the task type is recorded before
   * the run is queued.
   */
  private void doAttestation(int type) {
    if (mStatus) {
      //System is doing attestation, do a clear return
      Timber.d("AttestationManager- System is doing attestation, request is rejected.");
      return;
    }
    currentTaskType = type;
    //Execute Work in background thread
    CoreThreadPoolUtils.ATTESTATION_SINGLE_THREAD_EXECUTOR.submit(this);
  }

  /**
   * Only event 12 gets a reply: a SECURITY_FLAW response that carries the not-registered status,
   * for which callObject must be an MhdMessageHandler. Other events are dropped silently.
   */
  private void rejectRequest(int what, Object callObject) {
    switch (what) {
      case 12: {
        MhdMessage response = new MhdMessage();
        response.setWhat(12);
        response.setArg1(0);
        response.setArg2(0L);
        response.setObj(new AttestationResponse(System.currentTimeMillis(),
          "",
          "SECURITY_FLAW",
          SdkStatus.SDK_NOT_REGISTERED.getCode(),
          SdkStatus.SDK_NOT_REGISTERED.getMsg()));
        ((MhdMessageHandler) callObject).sendMessage(response);
      }
      break;
      default:
        //do nothing
        break;
    }
  }

  @Override
  public void DispatchEvent(int what, Object callObject) {
    super.DispatchEvent(what, callObject);
    // isRegistered comes from the base class and is checked only after the base DispatchEvent has
    // handled the event.
    if (!isRegistered) {
      //Refuse to work when not registered
      Timber.d("AttestationManager- event(%s) stopped Sdk is Not Registered,Attestation Not working", ServiceEvent.getEventName(what));
      rejectRequest(what, callObject);
      return;
    }
    switch (what) {
      // Event 0 acts as a timer tick. A run starts only once the current time passes
      // expectedNextAttestTs, which run moves forward after each completed run, including one
      // whose send failed.
      case 0: {
        //Check periodical Attestation
        if (System.currentTimeMillis() > expectedNextAttestTs) {
          //do work when time is out
          Timber.d("AttestationManager- Attestation Timer Triggered now=%d , expecetd=%d", System.currentTimeMillis(), expectedNextAttestTs);
          doAttestation(3);
        }
      }
      break;
      case 12: {
        //Do a fast or immediate attestation
        Timber.d("AttestationManager- App Request Attestation (High Priority)");
        // Enqueuing happens before submitting. If a run is already busy, this request is dropped,
        // but the handler still gets the in-progress result.
        if (callObject instanceof MhdMessageHandler) {
          synchronized (linkedQueue) {
            linkedQueue.add((MhdMessageHandler) callObject);
          }
        }
        doAttestation(5);
      }
      break;
      // Event 3 only logs; attestation waits for event 4.
      case 3: {
        Timber.d("AttestationManager- SDK Initialization Front, but no attestation. wait for final init");
      }
      break;
      case 6: {
        //backend request
        Timber.d("AttestationManager- SDK Remote ReAttestation Required");
        doAttestation(6);
      }
      break;
      case 1: {
        Timber.d("AttestationManager- App to Backend, No attestation");
      }
      break;
      case 2: {
        Timber.d("AttestationManager- App to Front");
        doAttestation(3);
      }
      break;
      case 4: {
        Timber.d("AttestationManager- SDK is finally initialized");
        doAttestation(5);
      }
      break;
      case 5: {
        Timber.d("AttestationManager- SDK Registered");
        doAttestation(5);
      }
      break;
      case 13: {
        Timber.d("AttestationManager- SDK Internal Functions ask for Attestation");
        doAttestation(6);
      }
      break;
      default:
        //do nothing
        break;
    }
  }

}

/*
 * Sends the app's booking, points and booking-menu HTTP calls through the inherited requestApi and
 * turns each JSON reply into a model for an IResponseHandler. Each public method builds query
 * pairs, a path map or a raw body from its arguments. It picks a BookingApiMethod constant for the
 * path and flags, and gets a base URL from CountryUrlMapping using a country or region id. Replies
 * are decoded with Gson: a body containing "<html>" that fails to parse is reported as code 9999,
 * and otherwise status 200 or 304 leads to success and any other status to failure. Transport
 * errors go through handleGlobalErrorResponse, but several methods first try to read the error
 * body as a normal result.
 */
package com.norvitix.android.network.manager;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewConfiguration;

import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.norvitix.android.network.ApiConstants;
import com.norvitix.android.network.ApiListener;
import com.norvitix.android.network.ApiManager;
import com.norvitix.android.network.ApiResponse;
import com.norvitix.android.network.EndpointTypeEnum;
import com.norvitix.android.network.IResponseHandler;
import com.norvitix.android.network.NorviTixLegacyApiManager;
import com.norvitix.android.network.models.BookingMenuModel;
import com.norvitix.android.network.models.BookingModel;
import com.norvitix.android.network.models.BookingRedeemPromoCodeModel;
import com.norvitix.android.network.models.BookingTimeSlotModel;
import com.norvitix.android.network.models.BookingsModel;
import com.norvitix.android.network.models.BriefBookingModel;
import com.norvitix.android.network.models.ConfirmBookingResultModel;
import com.norvitix.android.network.models.DateTimeSeatLayerModel;
import com.norvitix.android.network.models.PointsHistoryRoot;
import com.norvitix.android.network.models.PointsRoot;
import com.norvitix.android.network.models.RewardsRoot;
import com.norvitix.android.network.models.TmBookingWidgetModel;
import com.norvitix.android.ui.enums.BookingEntryPointEnum;
import com.belritec.util.Log;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BaseActivity;
import unnamed.StringUtils;

/**
 * Holds no per-request state: every call builds its own parameter list and anonymous ApiListener,
 * so concurrent calls on the shared instance share no mutable fields of this class.
 */
public class BookingManager
	extends NorviTixLegacyApiManager
{
	private static final String TAG = BookingManager.class.getSimpleName();

	/**
	 * Marked volatile so that a thread seeing a non-null reference in the unsynchronized first
	 * check of getInstance also sees a fully constructed object.
	 */
	private static volatile BookingManager instance;
	/**
	 * A private monitor used only for lazy creation, so no code outside this class can hold or
	 * contend for this lock.
	 */
	private static final Object syncLock = new Object();

	/**
	 * Private, so getInstance is the only way to obtain a manager.
	 */
	private BookingManager()
	{
	}

	/**
	 * Double-checked locking. The outer null check skips the lock once the instance exists, and
	 * the inner check stops two threads that both saw null from each building an instance.
	 */
	public static BookingManager getInstance()
	{
		if (instance == null)
		{
			synchronized (syncLock)
			{
				if (instance == null)
				{
					instance = new BookingManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Fetches date, time, seat and layer picker data for a region. regionId is always sent. Every
	 * other filter is added only when it has a value: strings when StringUtils.isEmpty rejects
	 * them as empty, ints when above zero, bookingMenuId when non-null and hideGuestOffer only
	 * when true. For example, regionId 3, seat 2, period 0 and an empty timeSlot send just
	 * regionId=3 and seat=2. The whole body runs inside a try, so any Throwable, including checked
	 * reflection exceptions from the key lookup, reaches the caller unchanged.
	 */
	public void getDateTimeSeatLayerInfo(int entryPoint, boolean hideGuestOffer, String bookingDate, String timeSlot, int period, int seat, int
			poiId, int couponId, int offerId, int bookingId, String bookingMenuId, int regionId, final IResponseHandler<DateTimeSeatLayerModel>
			listener, Object tag)
	{
		try
		{
			final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
			// Added unconditionally, even for zero or negative ids. The same id, as a string, also
			// selects the base URL passed to requestApi.
			customParameterList.add(new Pair<String, String>("regionId", String.valueOf(regionId)));
			if (!StringUtils.isEmpty(bookingDate))
			{
				customParameterList.add(new Pair<String, String>("bookingDate", bookingDate));
			}
			if (!StringUtils.isEmpty(timeSlot))
			{
				customParameterList.add(new Pair<String, String>("timeSlot", timeSlot));
			}
			// Zero and negative numbers count as unset and are left off the query. The same rule
			// holds for seat, poiId, couponId, offerId and bookingId below.
			if (period > 0)
			{
				customParameterList.add(new Pair<String, String>("period", String.valueOf(period)));
			}
			if (seat > 0)
			{
				customParameterList.add(new Pair<String, String>("seat", String.valueOf(seat)));
			}
			if (poiId > 0)
			{
				customParameterList.add(new Pair<String, String>("poiId", String.valueOf(poiId)));
			}
			if (couponId > 0)
			{
				customParameterList.add(new Pair<String, String>("couponId", String.valueOf(couponId)));
			}
			if (offerId > 0)
			{
				customParameterList.add(new Pair<String, String>("offerId", String.valueOf(offerId)));
			}
			if (bookingId > 0)
			{
				customParameterList.add(new Pair<String, String>("bookingId", String.valueOf(bookingId)));
			}
			// Only a null check, unlike the date and time strings, so an empty bookingMenuId is
			// still sent as an empty value.
			if (bookingMenuId != null)
			{
				customParameterList.add(new Pair<String, String>("bookingMenuId", bookingMenuId));
			}
			// Only the literal true is ever sent. A false flag leaves the key out entirely.
			if (hideGuestOffer)
			{
				customParameterList.add(new Pair<String, String>("hideGuestOffer", String.valueOf(true)));
			}
			// entryPoint only decides whether this pair is added: -1 leaves it out, and any other
			// value adds it with the value of BookingEntryPointEnum.PREMIUM_MENU_DETAIL.
			if (entryPoint != -1)
			{
				// the parameter key is read reflectively from a static field
				customParameterList.add(new Pair<String, String>((String) ((Class<?>) BaseActivity.getAuthRequestContext(
						36 - Color.argb(0, 0, 0, 0), (char) (ViewConfiguration.getTouchSlop() >> 8), ViewConfiguration.getDoubleTapTimeout() >> 16))
						.getField("C").get(null), String.valueOf(BookingEntryPointEnum.PREMIUM_MENU_DETAIL.getValue())));
			}
			// The pair list goes in the query-list slot, with no path map and no request body.
			requestApi(false, BookingApiMethod.getDateTimeSeatLayerInfo, CountryUrlMapping.mapping(String.valueOf(regionId)), null, null, customParameterList,
					null, 0, new ApiListener()
					{
						@Override
						public void onResponse(ApiResponse data)
						{

							// With a null listener the request still runs, but its reply is
							// discarded here without being parsed.
							if (listener == null)
							{
								return;
							}


							// new String(byte[]) decodes the body with the platform default
							// charset.
							String reason = new String(data.data);
							Gson gson = new Gson();


							DateTimeSeatLayerModel response = null;
							// For this non-generic model the TypeToken gives the same Type as
							// DateTimeSeatLayerModel.class would.
							Type type = new TypeToken<DateTimeSeatLayerModel>()
							{
							}.getType();

							// Only JsonSyntaxException is caught, so any other exception Gson
							// throws escapes onResponse. A syntax error leaves response null and
							// falls through to the status check unless the body looks like HTML.
							try
							{
								response = gson.fromJson(reason, type);

							}
							catch (JsonSyntaxException e)
							{
								Log.w(TAG, reason, e);
								ApiManager.sendLog(data, e);

								// A plain substring test. A body that Gson rejected and that
								// contains "<html>" is reported with the fixed code 9999 whatever
								// its real HTTP status was, and the method returns before the
								// status check.
								if (reason.contains("<html>"))
								{
									listener.onFailure(9999, 0, new NetworkError(), null);
									return;
								}
							}

							// Success needs both an accepted status and a parsed model. A 200
							// whose body parsed to null, such as an empty body, goes to onFailure
							// with status 200 instead.
							if ((data.statusCode == 200 || data.statusCode == 304) && response != null)
							{
								listener.onSuccess(data.statusCode, 0, data.data, response);
							}
							else
							{
								// Failure passes a fresh NetworkError and no model, so the
								// listener never sees the server's error body on this path.
								listener.onFailure(data.statusCode, 0, new NetworkError(), null);
							}
						}

						@Override
						public void onErrorResponse(VolleyError error)
						{
							// A null error is dropped silently, and the listener then receives
							// neither callback.
							if (error != null)
							{
								LogManager.debug("Poi API Testing Result >>> " + error);

								// Turns the Volley error into onFailure carrying the HTTP status,
								// or -1 when no response arrived.
								handleGlobalErrorResponse(listener, error);
							}
						}
					}, tag, false, false);
		}
		catch (Throwable throwable)
		{
			// rethrow lets any Throwable, checked or not, leave this method without being declared
			// or wrapped. Nothing is logged first.
			throw rethrow(throwable);
		}
	}

	/**
	 * Loads the next page of the user's bookings for a country. Unlike the other calls, parsing
	 * runs on a new background thread, and both outcomes of onResponse are posted back to the main
	 * looper. As a result, listener callbacks from a reply run on the main thread. In both
	 * outcomes the caller's tag is stamped on the model handed to the listener.
	 */
	public void getBooking(int countryId, final IResponseHandler<BookingsModel> listener, Object tag)
	{
		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		customParameterList.add(new Pair<String, String>("countryId", String.valueOf(countryId)));
		requestApi(false, BookingApiMethod.getBooking, CountryUrlMapping.mappingByCountryId(countryId), null, null, customParameterList, null, 0,
				new ApiListener()
				{
					@Override
					public void onResponse(final ApiResponse _response)
					{
						if (listener == null)
						{
							return;
						}

						// A raw Thread is started for each reply, with no pool, so parsing never
						// blocks the thread that delivered the response.
						new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								final String s = new String(_response.data);
								Gson gson = new Gson();

								BookingsModel bookingsModel = null;
								// Catches any Exception here, not only JsonSyntaxException, so
								// every parse failure reaches the HTML check.
								try
								{
									bookingsModel = gson.fromJson(s, BookingsModel.class);
								}
								catch (Exception e)
								{
									Log.w(TAG, s, e);
									ApiManager.sendLog(_response, e);
									if (s.contains("<html>"))
									{
										// The HTML failure is posted to the main looper too, so it
										// arrives on the same thread as the normal outcomes.
										final Handler handler = new Handler(Looper.getMainLooper());
										handler.post(new Runnable()
										{
											@Override
											public void run()
											{
												listener.onFailure(9999, 0, new NetworkError(), null);

											}
										});
										// Stops the background thread before the normal delivery
										// is posted, so the listener gets exactly one callback.
										return;
									}
								}
								// Copied into a final local because the anonymous Runnable below
								// can only capture effectively final variables, and bookingsModel
								// is reassigned in the try.
								final BookingsModel bookingsModel2 = bookingsModel;
								Handler handler = new Handler(Looper.getMainLooper());
								handler.post(new Runnable()
								{
									@Override
									public void run()
									{
										if ((_response.statusCode == 200 || _response.statusCode == 304) && bookingsModel2 != null)
										{
											// The tag is written on the main thread, just before
											// delivery and after parsing has finished.
											bookingsModel2.tag = tag;
											listener.onSuccess(_response.statusCode, 0, _response.data, bookingsModel2);
										}
										else
										{
											// Failure still delivers a non-null, otherwise empty
											// BookingsModel carrying the tag, where most other
											// onResponse failures in this class pass null.
											BookingsModel bookingsModelForFailure = new BookingsModel();
											bookingsModelForFailure.tag = tag;
											listener.onFailure(_response.statusCode, 0, new NetworkError(), bookingsModelForFailure);
										}
									}
								});

							}
						}).start();
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						// Error replies are not re-posted. handleGlobalErrorResponse runs on
						// whichever thread delivered the error.
						if (error != null)
						{
							LogManager.debug("Poi API Testing Result >>> " + error);
							handleGlobalErrorResponse(listener, error);
						}
					}
				}, tag, false, false);
	}

	/**
	 * Requests one page of points history. rows is sent only when positive, and partnerType is
	 * always sent, even when zero. nextUrl is not forwarded whole: only the text after its first
	 * '=' and before any second '=' is sent as next. For example, ".../history?next=abc" sends
	 * next=abc, and "a=b&c=d" sends next=b&c.
	 */
	public void getPointsHistoryList(int countryId, String nextUrl, int partnerType, int rows, final IResponseHandler<PointsHistoryRoot> listener, Object
			tag)
	{

		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		customParameterList.add(new Pair<String, String>("countryId", String.valueOf(countryId)));
		if (rows > 0)
		{
			customParameterList.add(new Pair<String, String>("rows", String.valueOf(rows)));
		}
		if (!TextUtils.isEmpty(nextUrl))
		{
			// A nextUrl with no '=' has no element at index 1. The resulting
			// ArrayIndexOutOfBoundsException is logged, and the next pair is simply left out.
			try {
				customParameterList.add(new Pair<String, String>("next", nextUrl.split("=")[1]));
			} catch (Exception e){
				com.belritec.util.Log.e("Error", e);
			}
		}
		customParameterList.add(new Pair<String, String>("partnerType", String.valueOf(partnerType)));
		// This shorter requestApi overload takes the pair list right after the base URL, with no
		// path map or body.
		requestApi(false, BookingApiMethod.getPointsHistory, CountryUrlMapping.mappingByCountryId(countryId), customParameterList, null, 0, new
				ApiListener()
				{
					@Override
					public void onResponse(final ApiResponse data)
					{

						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();
						PointsHistoryRoot response = null;
						Type type = new TypeToken<PointsHistoryRoot>()
						{
						}.getType();

						try
						{
							response = gson.fromJson(reason, type);
						}
						catch (JsonSyntaxException e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						// There is no null check on the model here, so a 200 whose body failed to
						// parse or was empty reaches onSuccess with a null PointsHistoryRoot.
						if (data.statusCode == 200 || data.statusCode == 304)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						// No null guard here. handleGlobalErrorResponse reads
						// error.networkResponse, so this path depends on Volley passing a non-null
						// error.
						LogManager.debug("getComments API Testing Result >>> " + error);
						handleGlobalErrorResponse(listener, error);
					}
				}, tag, false, false);
	}

	/**
	 * Fetches one page of rewards starting at start. Any start below 1 is clamped to 0, so -5 and
	 * 0 both send startAt=0, while 1 sends startAt=1.
	 */
	public void getPointsRewardList(int countryId, int start, final IResponseHandler<RewardsRoot> listener, Object tag)
	{

		if (start < 1)
		{
			start = 0;
		}
		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		customParameterList.add(new Pair<String, String>("countryId", String.valueOf(countryId)));
		// The page size is not a parameter, so every request asks for 20 rows.
		customParameterList.add(new Pair<String, String>("rows", String.valueOf(20)));
		customParameterList.add(new Pair<String, String>("startAt", String.valueOf(start)));
		requestApi(false, BookingApiMethod.getPointsRewards, CountryUrlMapping.mappingByCountryId(countryId), customParameterList, null, 0, new
				ApiListener()
				{
					@Override
					public void onResponse(final ApiResponse data)
					{

						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();
						RewardsRoot response = null;
						Type type = new TypeToken<RewardsRoot>()
						{
						}.getType();

						try
						{
							response = gson.fromJson(reason, type);
						}
						catch (JsonSyntaxException e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						// As in getDateTimeSeatLayerInfo, success needs a non-null model, and a
						// parsed-null 200 becomes a failure with no payload.
						if ((data.statusCode == 200 || data.statusCode == 304) && response != null)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						LogManager.debug("getComments API Testing Result >>> " + error);
						handleGlobalErrorResponse(listener, error);
					}
				}, tag, false, false);
	}

	/**
	 * Reads the user's points overview for a country. Only countryId is sent.
	 */
	public void getMyPointsBooking(int countryId, final IResponseHandler<PointsRoot> listener, Object tag)
	{
		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		customParameterList.add(new Pair<String, String>("countryId", String.valueOf(countryId)));
		requestApi(false, BookingApiMethod.getPointsBooking, CountryUrlMapping.mappingByCountryId(countryId), customParameterList, null, 0, new ApiListener()
		{
			@Override
			public void onResponse(final ApiResponse data)
			{

				if (listener == null)
				{
					return;
				}

				final String reason = new String(data.data);
				Gson gson = new Gson();
				PointsRoot response = null;
				Type type = new TypeToken<PointsRoot>()
				{
				}.getType();

				try
				{
					response = gson.fromJson(reason, type);
				}
				catch (JsonSyntaxException e)
				{
					Log.w(TAG, reason, e);
					ApiManager.sendLog(data, e);
					if (reason.contains("<html>"))
					{
						listener.onFailure(9999, 0, new NetworkError(), null);
						return;
					}
				}

				if ((data.statusCode == 200 || data.statusCode == 304) && response != null)
				{
					listener.onSuccess(data.statusCode, 0, data.data, response);
				}
				else
				{
					// Failure forwards response instead of null. When a reply outside 200 and 304
					// carried valid JSON, the parsed PointsRoot reaches the listener: a 400 with a
					// JSON body delivers both 400 and the model.
					listener.onFailure(data.statusCode, 0, new NetworkError(), response);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error)
			{
				LogManager.debug("getComments API Testing Result >>> " + error);
				handleGlobalErrorResponse(listener, error);
			}
		}, tag, false, false);
	}

	/**
	 * Lists bookings through an endpoint chosen by the caller, such as getUpcomingFirstBookingList
	 * or getPastBookingList. Each map entry becomes a query pair in the map's iteration order. The
	 * map must also hold a countryId that parses as an int. A missing or non-numeric countryId
	 * makes Integer.parseInt throw before any request is sent.
	 */
	public void getMyBookingList(Map<String, String> parameters, ApiConstants.ApiMethod apiMethod, final IResponseHandler<BookingsModel> listener, Object tag)
	{
		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		for (String key : parameters.keySet())
		{
			// Values are copied unchanged, so a null map value becomes a pair whose second element
			// is null.
			customParameterList.add(new Pair<String, String>(key, parameters.get(key)));
		}

		requestApi(false, apiMethod, CountryUrlMapping.mappingByCountryId(Integer.parseInt(parameters.get("countryId"))), customParameterList, null, 0, new
				ApiListener()
				{
					@Override
					public void onResponse(ApiResponse data)
					{

						// Unlike getBooking, this reply is parsed and delivered on whatever thread
						// calls onResponse, without re-posting.
						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();

						BookingsModel response = null;
						Type type = new TypeToken<BookingsModel>()
						{
						}.getType();

						try
						{
							response = gson.fromJson(reason, type);
						}
						catch (Exception e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						// A 200 or 304 whose body did not parse still calls onSuccess, with a null
						// BookingsModel.
						if (data.statusCode == 200 || data.statusCode == 304)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						if (error != null)
						{
							handleGlobalErrorResponse(listener, error);
						}
					}
				}, tag, false, false);
	}

	/**
	 * Fetches one booking. The parameters map goes in the path-map slot, not the query list.
	 * BookingApiMethod.getBookingDetail formats its bookingId into /booking/detail/<bookingId>,
	 * and countryId selects the base URL, so both keys are needed. A missing bookingId is
	 * formatted as the text null.
	 */
	public void getBookingDetail(Map<String, String> parameters, final IResponseHandler<BookingModel> listener, Object tag)
	{
		requestApi(false, BookingApiMethod.getBookingDetail, CountryUrlMapping.mappingByCountryId(Integer.parseInt(parameters.get("countryId"))), null,
				parameters, null, null, 0, new ApiListener()
				{
					@Override
					public void onResponse(ApiResponse data)
					{

						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();

						BookingModel response = null;

						try
						{
							// Parses with BookingModel.class directly. Any Exception is caught, so
							// a Gson runtime failure also goes through the HTML check and
							// otherwise leaves a null model.
							response = gson.fromJson(reason, BookingModel.class);
						}
						catch (Exception e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						// A parsed-null model on 200 or 304 is still delivered through onSuccess.
						if (data.statusCode == 200 || data.statusCode == 304)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						if (error != null)
						{
							handleGlobalErrorResponse(listener, error);
						}
					}
				}, tag, false, false);

	}

	/**
	 * Fetches a brief summary of bookings at a place. The path takes orRegionId and orPoiId from
	 * parameters, and countryId selects the base URL. For example, orRegionId 5 and orPoiId 77
	 * give /biz/api/v1/poi/booked/brief/orregion/5/orpoi/77.
	 */
	public void getBriefBooking(Map<String, String> parameters, final IResponseHandler<BriefBookingModel> listener, Object tag)
	{
		requestApi(false, BookingApiMethod.getBriefBooking, CountryUrlMapping.mappingByCountryId(Integer.parseInt(parameters.get("countryId"))), null,
				parameters, null, null, 0, new ApiListener()
				{
					@Override
					public void onResponse(ApiResponse data)
					{

						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();

						BriefBookingModel response = null;

						try
						{
							response = gson.fromJson(reason, BriefBookingModel.class);
						}
						catch (Exception e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						if (data.statusCode == 200 || data.statusCode == 304)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						if (error != null)
						{
							handleGlobalErrorResponse(listener, error);
						}
					}
				}, tag, false, false);
	}

	/**
	 * Edits a booking for a guest identified by bookingId plus checkSum, both placed in the path
	 * map. body is sent as the raw request body, and countryId selects the base URL. The integer
	 * argument to requestApi is 2 here, as in editBooking and cancelBooking.
	 */
	public void guestEditBooking(String bookingId, String checkSum, int countryId, String body, final IResponseHandler<BookingModel> listener, Object tag)
	{
		Map<String, String> parameters = new HashMap<>();
		parameters.put("bookingId", bookingId);
		parameters.put("checkSum", checkSum);

		requestApi(false, BookingApiMethod.guestEditBooking, CountryUrlMapping.mappingByCountryId(countryId), null, parameters, null, body, 2, new ApiListener()
		{
			@Override
			public void onResponse(ApiResponse data)
			{

				if (listener == null)
				{
					return;
				}

				final String reason = new String(data.data);
				Gson gson = new Gson();

				BookingModel response = null;

				try
				{
					response = gson.fromJson(reason, BookingModel.class);
				}
				catch (Exception e)
				{
					Log.w(TAG, reason, e);
					ApiManager.sendLog(data, e);
					if (reason.contains("<html>"))
					{
						listener.onFailure(9999, 0, new NetworkError(), null);
						return;
					}
				}

				if (data.statusCode == 200 || data.statusCode == 304)
				{
					listener.onSuccess(data.statusCode, 0, data.data, response);
				}
				else
				{
					listener.onFailure(data.statusCode, 0, new NetworkError(), null);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error)
			{
				// An error reply is not treated as a failure first. Its body is parsed as a
				// BookingModel and delivered through onSuccess with the error's status code, so a
				// 409 with a JSON booking body reaches onSuccess(409, ...). Listeners therefore
				// have to check the status even on success.
				if (error != null)
				{
					try
					{
						// When no response arrived, networkResponse is null and reading its data
						// throws. That exception, like a Gson failure or a null listener, falls to
						// handleGlobalErrorResponse, which ignores a null listener.
						NetworkResponse response = error.networkResponse;
						final String reason = new String(response.data);
						Gson gson = new Gson();
						// An empty error body parses to null, so onSuccess can also receive a null
						// model on this path.
						BookingModel bookingModel = gson.fromJson(reason, BookingModel.class);
						listener.onSuccess(response.statusCode, 0, response.data, bookingModel);
					}
					catch (Exception e)
					{
						handleGlobalErrorResponse(listener, error);
					}
				}
			}
		}, tag, false, false);
	}

	/**
	 * Edits a signed-in user's booking. Only bookingId goes in the path map, giving
	 * /booking/detail/<bookingId>, the same template getBookingDetail reads, with body sent as the
	 * request body. The error path matches guestEditBooking: a parsable error body is delivered
	 * through onSuccess with the error status.
	 */
	public void editBooking(String bookingId, int countryId, String body, final IResponseHandler<BookingModel> listener, Object tag)
	{
		Map<String, String> parameters = new HashMap<>();
		parameters.put("bookingId", bookingId);

		requestApi(false, BookingApiMethod.editBooking, CountryUrlMapping.mappingByCountryId(countryId), null, parameters, null, body, 2, new ApiListener()
		{
			@Override
			public void onResponse(ApiResponse data)
			{

				if (listener == null)
				{
					return;
				}

				final String reason = new String(data.data);
				Gson gson = new Gson();

				BookingModel response = null;

				try
				{
					response = gson.fromJson(reason, BookingModel.class);
				}
				catch (Exception e)
				{
					Log.w(TAG, reason, e);
					ApiManager.sendLog(data, e);
					if (reason.contains("<html>"))
					{
						listener.onFailure(9999, 0, new NetworkError(), null);
						return;
					}
				}

				if (data.statusCode == 200 || data.statusCode == 304)
				{
					listener.onSuccess(data.statusCode, 0, data.data, response);
				}
				else
				{
					listener.onFailure(data.statusCode, 0, new NetworkError(), null);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error)
			{
				if (error != null)
				{
					try
					{
						NetworkResponse response = error.networkResponse;
						final String reason = new String(response.data);
						Gson gson = new Gson();
						BookingModel bookingModel = gson.fromJson(reason, BookingModel.class);
						listener.onSuccess(response.statusCode, 0, response.data, bookingModel);
					}
					catch (Exception e)
					{
						handleGlobalErrorResponse(listener, error);
					}
				}
			}
		}, tag, false, false);
	}

	/**
	 * Previews an edited booking. The parameters are passed twice: once as the path map, from
	 * which editBookingPreview reads bookingId for /Booking/editPreview/<bookingId>, and again as
	 * query pairs. countryId must parse as an int to select the base URL.
	 */
	public void editBookingPreview(Map<String, String> parameters, final IResponseHandler<BookingTimeSlotModel> listener, Object tag)
	{
		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		for (String key : parameters.keySet())
		{
			customParameterList.add(new Pair<String, String>(key, parameters.get(key)));
		}

		requestApi(false, BookingApiMethod.editBookingPreview, CountryUrlMapping.mappingByCountryId(Integer.parseInt(parameters.get("countryId"))), null,
				parameters, customParameterList, null, 0, new ApiListener()
				{
					@Override
					public void onResponse(ApiResponse data)
					{

						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();

						BookingTimeSlotModel response = null;

						try
						{
							response = gson.fromJson(reason, BookingTimeSlotModel.class);
						}
						catch (Exception e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						if (data.statusCode == 200 || data.statusCode == 304)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						if (error != null)
						{
							try
							{
								NetworkResponse response = error.networkResponse;
								// Unlike the edit methods, a missing response is checked
								// explicitly and reported as onFailure(-1, -1, ...) instead of
								// through the exception handler.
								if (response != null)
								{
									final String reason = new String(response.data);
									Gson gson = new Gson();
									BookingTimeSlotModel bookingTimeSlotModel = gson.fromJson(reason, BookingTimeSlotModel.class);
									// A parsed error body is delivered as a success carrying the
									// error status, as in the edit methods.
									listener.onSuccess(response.statusCode, 0, response.data, bookingTimeSlotModel);
								}
								else
								{
									listener.onFailure(-1, -1, new NetworkError(), null);
								}
							}
							catch (Exception e)
							{
								handleGlobalErrorResponse(listener, error);
							}
						}
					}
				}, tag, false, false);
	}

	/**
	 * Cancels a booking, switching to the guest endpoint when parameters contains a checkSum key.
	 * For example, {bookingId=42} targets /booking/cancel/42, while adding checkSum appends it as
	 * a second path segment. The reason argument is sent as the request body, and countryId is
	 * passed separately for the base URL.
	 */
	public void cancelBooking(Map<String, String> parameters, int countryId, String reason, final IResponseHandler<ConfirmBookingResultModel> listener, Object
			tag)
	{
		boolean isGuestDetail = parameters.containsKey("checkSum");

		requestApi(false, isGuestDetail ? BookingApiMethod.guestCancelBooking : BookingApiMethod.cancelBooking, CountryUrlMapping.mappingByCountryId(
				countryId), null, parameters, null, reason, 2, new ApiListener()
		{
			@Override
			public void onResponse(ApiResponse data)
			{

				if (listener == null)
				{
					return;
				}

				// This local holds the reply body and shadows the method's reason argument, which
				// was the request body.
				final String reason = new String(data.data);
				Gson gson = new Gson();
				ConfirmBookingResultModel response = null;
				try
				{
					response = gson.fromJson(reason, ConfirmBookingResultModel.class);
				}
				catch (Exception e)
				{
					Log.w(TAG, reason, e);
					ApiManager.sendLog(data, e);
					if (reason.contains("<html>"))
					{
						listener.onFailure(9999, 0, new NetworkError(), null);
						return;
					}
				}

				if (data.statusCode == 200 || data.statusCode == 304)
				{
					listener.onSuccess(data.statusCode, 0, data.data, response);
				}
				else
				{
					listener.onFailure(data.statusCode, 0, new NetworkError(), null);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error)
			{
				// networkResponse is read outside the try but its data inside it, so a missing
				// response still ends in handleGlobalErrorResponse, not an uncaught exception.
				if (error != null)
				{
					NetworkResponse response = error.networkResponse;
					try
					{
						final String reason = new String(response.data);
						Gson gson = new Gson();
						ConfirmBookingResultModel confirmBookingResultModel = gson.fromJson(reason, ConfirmBookingResultModel.class);
						// As with the edit calls, a parsable error body arrives through onSuccess
						// with the error status.
						listener.onSuccess(response.statusCode, 0, response.data, confirmBookingResultModel);
					}
					catch (Exception e)
					{
						handleGlobalErrorResponse(listener, error);
					}
				}
			}
		}, tag, false, false);
	}

	/**
	 * Posts body to /booking/preview to get bookable time slots. The base URL comes from
	 * CountryUrlMapping.mapping with the int countryId, and the integer argument to requestApi is
	 * 1, as in confirmBooking and redeemBookingPromoCode.
	 */
	public void getBookingPreviewData(int countryId, String body, final IResponseHandler<BookingTimeSlotModel> listener, Object tag)
	{

		requestApi(false, BookingApiMethod.getTimeSolt, CountryUrlMapping.mapping(countryId), null, null, null, body, 1, new ApiListener()
		{
			@Override
			public void onResponse(ApiResponse data)
			{
				if (listener == null)
				{
					return;
				}

				final String reason = new String(data.data);
				Log.d("bookingPreviewData", reason);
				Gson gson = new Gson();

				BookingTimeSlotModel response = null;

				try
				{
					response = gson.fromJson(reason, BookingTimeSlotModel.class);
				}
				catch (Exception e)
				{
					Log.w(TAG, reason, e);
					ApiManager.sendLog(data, e);
					if (reason.contains("<html>"))
					{
						listener.onFailure(9999, 0, new NetworkError(), null);
						return;
					}
				}

				if (data.statusCode == 200 || data.statusCode == 304)
				{
					listener.onSuccess(data.statusCode, 0, data.data, response);
				}
				else
				{
					listener.onFailure(data.statusCode, 0, new NetworkError(), null);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error)
			{
				// Every error reply ends in onFailure, never onSuccess. A parsed body travels as
				// the failure payload: a 400 with a JSON body gives onFailure(400, 0,
				// NetworkError, model). A missing response gives -1 and -1, and an unparsable HTML
				// body gives 9999.
				if (error != null)
				{
					NetworkResponse response = error.networkResponse;
					if (response == null)
					{
						listener.onFailure(-1, -1, new NetworkError(), null);
					}
					else
					{
						final String reason = new String(response.data);
						Gson gson = new Gson();
						BookingTimeSlotModel response2 = null;
						try
						{
							response2 = gson.fromJson(reason, BookingTimeSlotModel.class);
						}
						catch (Exception e)
						{
							// Parse failures on the error body are only logged here, not also
							// passed to ApiManager.sendLog as in onResponse.
							Log.w(TAG, reason, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}
						// When the body is neither valid JSON nor HTML, response2 stays null and
						// the failure carries only the status.
						listener.onFailure(response.statusCode, 0, new NetworkError(), response2);
					}
				}
			}
		}, tag, false, false);
	}

	/**
	 * Sends a promo code for a booking through the caller-supplied BookingApiMethod constant.
	 * promoCode is left out when null, while regionId and bookingId are always sent, with
	 * bookingId sent even when zero or negative. regionId also selects the base URL via
	 * CountryUrlMapping.mapping.
	 */
	public void redeemBookingPromoCode(int regionId, String promoCode, int bookingId, BookingApiMethod apiMethod, final IResponseHandler<BookingRedeemPromoCodeModel>
			listener, Object tag)
	{
		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		if (promoCode != null)
		{
			customParameterList.add(new Pair<String, String>("promoCode", promoCode));
		}
		customParameterList.add(new Pair<String, String>("regionId", String.valueOf(regionId)));
		customParameterList.add(new Pair<String, String>("bookingId", String.valueOf(bookingId)));

		requestApi(false, apiMethod, CountryUrlMapping.mapping(regionId), null, null, customParameterList, null, 1, new ApiListener()
		{
			@Override
			public void onResponse(ApiResponse data)
			{
				if (listener == null)
				{
					return;
				}

				final String reason = new String(data.data);
				Gson gson = new Gson();
				BookingRedeemPromoCodeModel response = null;
				Type type = new TypeToken<BookingRedeemPromoCodeModel>()
				{
				}.getType();

				try
				{
					response = gson.fromJson(reason, type);
				}
				catch (Exception e)
				{
					Log.w(TAG, reason, e);
					ApiManager.sendLog(data, e);
					if (reason.contains("<html>"))
					{
						listener.onFailure(9999, 0, new NetworkError(), null);
						return;
					}
				}

				// Success needs a non-null model, and a parsed-null 200 becomes a failure with no
				// payload.
				if ((data.statusCode == 200 || data.statusCode == 304) && response != null)
				{
					listener.onSuccess(data.statusCode, 0, data.data, response);
				}
				else
				{
					listener.onFailure(data.statusCode, 0, new NetworkError(), null);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error)
			{
				if (error != null)
				{
					// When a response exists, its parsed body, or null if parsing failed, goes to
					// onFailure with the real status and a new, empty VolleyError instead of the
					// original error.
					if (error.networkResponse != null)
					{
						final String reason = new String(error.networkResponse.data);
						Gson gson = new Gson();
						BookingRedeemPromoCodeModel response = null;
						Type type = new TypeToken<BookingRedeemPromoCodeModel>()
						{
						}.getType();

						try
						{
							response = gson.fromJson(reason, type);
						}
						catch (Exception e)
						{
							// Unlike onResponse, an HTML body here is not turned into 9999. It
							// still fails with its own status and a null model.
							Log.w(TAG, reason, e);
						}
						listener.onFailure(error.networkResponse.statusCode, 0, new VolleyError(), response);
					}
					else
					{
						handleGlobalErrorResponse(listener, error);
					}
				}
				else
				{
					handleGlobalErrorResponse(listener, error);
				}
			}
		}, tag, false, false);

	}

	/**
	 * Confirms a booking by posting body, with countryId passed to CountryUrlMapping.mapping. As
	 * in the edit methods, an error reply with a parsable body is delivered through onSuccess
	 * carrying the error status, so listeners have to branch on the status code.
	 */
	public void confirmBooking(String body, int countryId, final IResponseHandler<BookingModel> listener, Object tag)
	{
		requestApi(false, BookingApiMethod.confirmbooking, CountryUrlMapping.mapping(countryId), null, null, null, body, 1, new ApiListener()
		{
			@Override
			public void onResponse(ApiResponse data)
			{
				if (listener == null)
				{
					return;
				}

				final String reason = new String(data.data);
				Gson gson = new Gson();

				BookingModel response = null;

				try
				{
					response = gson.fromJson(reason, BookingModel.class);
				}
				catch (Exception e)
				{
					Log.w(TAG, reason, e);
					ApiManager.sendLog(data, e);
					if (reason.contains("<html>"))
					{
						listener.onFailure(9999, 0, new NetworkError(), null);
						return;
					}
				}

				if (data.statusCode == 200 || data.statusCode == 304)
				{
					listener.onSuccess(data.statusCode, 0, data.data, response);
				}
				else
				{
					listener.onFailure(data.statusCode, 0, new NetworkError(), null);
				}
			}

			@Override
			public void onErrorResponse(VolleyError error)
			{
				if (error != null)
				{
					// A missing networkResponse, a parse failure or a null listener all throw
					// inside this try and end in handleGlobalErrorResponse.
					try
					{
						NetworkResponse response = error.networkResponse;
						final String reason = new String(response.data);
						Gson gson = new Gson();
						BookingModel bookingModel = gson.fromJson(reason, BookingModel.class);
						listener.onSuccess(response.statusCode, 0, response.data, bookingModel);
					}
					catch (Exception e)
					{
						handleGlobalErrorResponse(listener, error);
					}
				}
			}
		}, tag, false, false);
	}

	/**
	 * Reads the result of a booking payment. The bookingPaymentResult constant uses the map's
	 * booking_payment_result_url value as the whole path, so that key is needed alongside a
	 * numeric countryId for the base URL.
	 */
	public void bookingPaymentResult(Map<String, String> parameters, final IResponseHandler<BookingModel> listener, Object tag)
	{

		requestApi(false, BookingApiMethod.bookingPaymentResult, CountryUrlMapping.mappingByCountryId(Integer.parseInt(parameters.get("countryId"))), null,
				parameters, null, null, 0, new ApiListener()
				{
					@Override
					public void onResponse(ApiResponse data)
					{
						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();

						BookingModel response = null;

						try
						{
							response = gson.fromJson(reason, BookingModel.class);
						}
						catch (Exception e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						if (data.statusCode == 200 || data.statusCode == 304)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						if (error != null)
						{
							// Uses the same error-as-success handling as confirmBooking: a JSON
							// error body reaches onSuccess with the error status.
							try
							{
								NetworkResponse response = error.networkResponse;
								final String reason = new String(response.data);
								Gson gson = new Gson();
								BookingModel bookingModel = gson.fromJson(reason, BookingModel.class);
								listener.onSuccess(response.statusCode, 0, response.data, bookingModel);
							}
							catch (Exception e)
							{
								handleGlobalErrorResponse(listener, error);
							}
						}
					}
				}, tag, false, false);
	}

	/**
	 * Fetches one booking menu. The menuId entry of parameters fills /booking/menu/<menuId>, and
	 * the same map is also sent as query pairs. Here countryId is a separate argument, not read
	 * from the map.
	 */
	public void getBookingMenuDetail(Map<String, String> parameters, int countryId, final IResponseHandler<BookingMenuModel> listener, Object tag)
	{
		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		for (String key : parameters.keySet())
		{
			customParameterList.add(new Pair<String, String>(key, parameters.get(key)));
		}

		requestApi(false, BookingApiMethod.getBookingMenuDetail, CountryUrlMapping.mapping(countryId), null, parameters, customParameterList, null, 0, new
				ApiListener()
				{
					@Override
					public void onResponse(ApiResponse data)
					{

						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();

						BookingMenuModel response = null;

						try
						{
							response = gson.fromJson(reason, BookingMenuModel.class);
						}
						catch (Exception e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						if (data.statusCode == 200 || data.statusCode == 304)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						if (error != null)
						{
							handleGlobalErrorResponse(listener, error);
						}
					}
				}, tag, false, false);
	}

	/**
	 * Lists booking menus for a country. parameters become query pairs only, with no path map, and
	 * countryId is passed separately.
	 */
	public void getBookingMenuList(Map<String, String> parameters, int countryId, final IResponseHandler<List<BookingMenuModel>> listener, Object tag)
	{
		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		for (String key : parameters.keySet())
		{
			customParameterList.add(new Pair<String, String>(key, parameters.get(key)));
		}

		requestApi(false, BookingApiMethod.getBookingMenuList, CountryUrlMapping.mapping(countryId), null, null, customParameterList, null, 0, new
				ApiListener()
				{
					@Override
					public void onResponse(ApiResponse data)
					{

						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();

						List<BookingMenuModel> response = null;
						// The TypeToken keeps the element type of List<BookingMenuModel>. A plain
						// List.class would lose it, and Gson would then build generic map elements
						// instead of BookingMenuModel objects.
						Type type = new TypeToken<List<BookingMenuModel>>()
						{
						}.getType();

						try
						{
							response = gson.fromJson(reason, type);
						}
						catch (Exception e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						if (data.statusCode == 200 || data.statusCode == 304)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						if (error != null)
						{
							handleGlobalErrorResponse(listener, error);
						}
					}
				}, tag, false, false);
	}

	/**
	 * Fetches the booking widget for a country. Entries whose value is null or empty are dropped
	 * before sending, so {poiId=12, date=""} sends only poiId=12.
	 */
	public void getBookingWidget(Map<String, String> parameters, int countryId, final IResponseHandler<TmBookingWidgetModel> listener, Object tag)
	{
		final ArrayList<Pair<String, String>> customParameterList = new ArrayList<Pair<String, String>>();
		for (String key : parameters.keySet())
		{
			if (!TextUtils.isEmpty(parameters.get(key)))
			{
				customParameterList.add(new Pair<String, String>(key, parameters.get(key)));
			}
		}

		requestApi(false, BookingApiMethod.getBookingWidget, CountryUrlMapping.mapping(countryId), null, null, customParameterList, null, 0, new
				ApiListener()
				{
					@Override
					public void onResponse(ApiResponse data)
					{

						if (listener == null)
						{
							return;
						}

						final String reason = new String(data.data);
						Gson gson = new Gson();

						TmBookingWidgetModel response = null;
						Type type = new TypeToken<TmBookingWidgetModel>()
						{
						}.getType();

						try
						{
							response = gson.fromJson(reason, type);
						}
						catch (Exception e)
						{
							Log.w(TAG, reason, e);
							ApiManager.sendLog(data, e);
							if (reason.contains("<html>"))
							{
								listener.onFailure(9999, 0, new NetworkError(), null);
								return;
							}
						}

						if (data.statusCode == 200 || data.statusCode == 304)
						{
							listener.onSuccess(data.statusCode, 0, data.data, response);
						}
						else
						{
							listener.onFailure(data.statusCode, 0, new NetworkError(), null);
						}
					}

					@Override
					public void onErrorResponse(VolleyError error)
					{
						if (error != null)
						{
							handleGlobalErrorResponse(listener, error);
						}
					}
				}, tag, false, false);
	}

	/**
	 * Returns a new empty list on every call, so callers get no default pairs from this class and
	 * may change the returned list freely.
	 */
	@Override
	public ArrayList<Pair<String, String>> getDefaultParameters(Context c)
	{
		return new ArrayList<Pair<String, String>>();
	}

	/**
	 * Shared failure path for transport errors. It reports the HTTP status when a response arrived
	 * and -1 otherwise, always with 0 as the second code, the original error and no model. A null
	 * listener is ignored, but error has to be non-null because its networkResponse is read
	 * without a check.
	 */
	@Override
	public void handleGlobalErrorResponse(IResponseHandler listener, VolleyError error)
	{

		if (listener == null)
		{
			return;
		}

		if (error.networkResponse != null)
		{
			listener.onFailure(error.networkResponse.statusCode, 0, error, null);
		}
		else
		{
			listener.onFailure(-1, 0, error, null);
		}
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// Generic type erasure removes the cast to T, so no ClassCastException occurs and the
		// original Throwable is thrown unchanged. The RuntimeException return type only lets
		// callers write throw rethrow(...) so the compiler sees the method end.
		throw (T) thrown;
	}

	/**
	 * Endpoint descriptors for the calls above. Each constant supplies its path, and the enum body
	 * supplies shared defaults. Every constant reports OR_V3 as its endpoint type, the same
	 * timeout, true for shouldRetry and true for isNeedAuthToken. Constants that override
	 * getPath(Map) build their path from the request's parameter map.
	 */
	public enum BookingApiMethod
		implements ApiConstants.ApiMethod
	{
		/**
		 * Fixed path with no placeholders, used by getDateTimeSeatLayerInfo.
		 */
		getDateTimeSeatLayerInfo
				{
					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/picker";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Target of getBooking, whose query carries only countryId.
		 */
		getBooking
				{
					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/list/next";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * One of the list endpoints a caller can pass to getMyBookingList as its apiMethod.
		 */
		getUpcomingFirstBookingList
				{
					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/list/upcomingFirst";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		getBookingList
				{
					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/list";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		getPastBookingList
				{
					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/list/past";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * hasParameterizedPath returns true, yet getPath(Map) ignores the map and always returns
		 * the fixed overview path.
		 */
		getPointsBooking
				{
					@Override
					public String getPath(Map<String, String> parameters)
					{
						return getPath();
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v2/UserPoint/overview";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}

					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Same arrangement as getPointsBooking: the path is flagged as parameterized but never
		 * reads the map.
		 */
		getPointsRewards
				{
					@Override
					public String getPath(Map<String, String> parameters)
					{
						return getPath();
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v1/UserPoint/reward";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}

					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Fixed path. Paging values from getPointsHistoryList travel as query pairs, not in the
		 * path.
		 */
		getPointsHistory
				{
					@Override
					public String getPath()
					{
						return "/biz/api/v2/UserPoint/history";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Formats bookingId into the single %s, so bookingId 42 gives
		 * /biz/api/v1/booking/detail/42. A missing key is formatted as the text null.
		 */
		getBookingDetail
				{
					@Override
					public String getPath(Map<String, String> parameters)
					{
						return String.format(getPath(), parameters.get("bookingId"));
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/detail/%s";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}

					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Same template as getBookingDetail. editBooking sends a request body along with it.
		 */
		editBooking
				{
					@Override
					public String getPath(Map<String, String> parameters)
					{
						return String.format(getPath(), parameters.get("bookingId"));
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/detail/%s";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}

					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * cancelBooking uses this constant or guestCancelBooking, depending on whether parameters
		 * has a checkSum key.
		 */
		cancelBooking
				{
					@Override
					public String getPath(Map<String, String> parameters)
					{
						return String.format(getPath(), parameters.get("bookingId"));
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/cancel/%s";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Fixed preview path used by getBookingPreviewData, which posts its request as a body.
		 */
		getTimeSolt
				{
					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/preview";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Two placeholders, filled in order from orRegionId and then orPoiId.
		 */
		getBriefBooking
				{
					@Override
					public String getPath(Map<String, String> parameters)
					{
						return String.format(getPath(), parameters.get("orRegionId"), parameters.get("orPoiId"));
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v1/poi/booked/brief/orregion/%s/orpoi/%s";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		confirmbooking
				{
					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/confirm";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},

		/**
		 * Fills bookingId. editBookingPreview also sends the same map as query pairs.
		 */
		editBookingPreview
				{
					@Override
					public String getPath(Map<String, String> parameters)
					{
						return String.format(getPath(), parameters.get("bookingId"));
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v1/Booking/editPreview/%s";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * getPath() returns null. The usable path comes only from getPath(Map), which returns
		 * booking_payment_result_url verbatim with no template or formatting.
		 */
		bookingPaymentResult
				{
					@Override
					public String getPath(Map<String, String> parameters)
					{
						return parameters.get("booking_payment_result_url");
					}

					@Override
					public String getPath()
					{
						return null;
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Two segments, bookingId then checkSum, for example
		 * /biz/api/v1/booking/detail/42/<checkSum>.
		 */
		guestEditBooking
				{

					@Override
					public String getPath(Map<String, String> parameters)
					{
						return String.format(getPath(), parameters.get("bookingId"), parameters.get("checkSum"));
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/detail/%s/%s";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Guest counterpart of cancelBooking, adding checkSum as a second segment after bookingId.
		 */
		guestCancelBooking
				{

					@Override
					public String getPath(Map<String, String> parameters)
					{
						return String.format(getPath(), parameters.get("bookingId"), parameters.get("checkSum"));
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/cancel/%s/%s";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}


					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},

		/**
		 * Reads menuId, not bookingId, from the map passed by getBookingMenuDetail.
		 */
		getBookingMenuDetail
				{

					@Override
					public String getPath(Map<String, String> parameters)
					{
						return String.format(getPath(), parameters.get("menuId"));
					}

					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/menu/%s";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return true;
					}

					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},

		getBookingMenuList
				{

					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/menu/list";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}

					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		getBookingWidget
				{

					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/widget";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}

					@Override
					public boolean isNeedAuthToken()
					{
						return true;
					}


					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				},
		/**
		 * Does not override isNeedAuthToken, so it takes the enum default of true, like every
		 * other constant.
		 */
		redeemBookingPromoCode
				{
					@Override
					public String getPath()
					{
						return "/biz/api/v1/booking/promocode/redeem";
					}

					@Override
					public boolean hasParameterizedPath()
					{
						return false;
					}

					@Override
					public boolean shouldRetry()
					{
						return true;
					}
				};

		/**
		 * No constant overrides this, so every call here uses OR_V3.
		 */
		@Override
		public EndpointTypeEnum getEndpointType()
		{
			return EndpointTypeEnum.OR_V3;
		}

		/**
		 * Default for constants without their own override. It ignores the map and returns the
		 * fixed path.
		 */
		@Override
		public String getPath(Map<String, String> parameters)
		{
			return getPath();
		}

		/**
		 * No constant overrides this, so every endpoint here shares the value 20000.
		 */
		@Override
		public int getTimeOut()
		{
			return 20 * 1000;
		}

		/**
		 * Fallback for constants that give no answer of their own, though every constant here
		 * overrides it.
		 */
		@Override
		public boolean hasParameterizedPath()
		{
			return false;
		}

		/**
		 * redeemBookingPromoCode is the only constant that relies on this default.
		 */
		@Override
		public boolean isNeedAuthToken()
		{
			return true;
		}
	}

	/**
	 * The detail listener BookingDetailFragment passes to getBookingDetail: success hands over the
	 * parsed booking, failure the exception.
	 */
	public abstract static class OnBookingDetailListener implements IResponseHandler<BookingModel> {
		/**
		 * Drops the two codes and the raw body. Only the parsed model reaches success, and it can
		 * be null on some success paths above.
		 */
		@Override
		public void onSuccess(int requestCode, int statusCode, byte[] body, BookingModel obj) {
			success(obj);
		}

		/**
		 * Any model sent with a failure, such as a parsed error body, is discarded here. Only the
		 * exception is passed on, and it is often a NetworkError built with no details.
		 */
		@Override
		public void onFailure(int requestCode, int statusCode, Exception exception, BookingModel obj) {
			failure(exception);
		}

		public abstract void success(BookingModel model);

		public abstract void failure(Throwable throwable);
	}
}

/*
 * Declares the remote binder contract of the measurement service; every method may throw
 * RemoteException, and most take a ResultCallback. Calls cover starting, stopping and resetting
 * collection, clearing storage, logging events, setting user and conditional properties and
 * default event params, and querying properties or events. List results are untyped Lists.
 */
package app.measurement;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface MeasurementInterface extends IInterface {
  void setCallback(ResultCallback callback) throws RemoteException;

  AppSessionToken getAppInstanceId(ResultCallback app) throws RemoteException;

  String getAppId(ResultCallback app) throws RemoteException;

  void getSessionId(ResultCallback app) throws RemoteException;

  List queryUserProperties(String appId, String origin, String name, boolean includeInternal) throws RemoteException;

  List queryUserPropertiesFiltered(String appId, String origin, boolean includeInternal, ResultCallback app) throws RemoteException;

  void logEvent(EventData params, ResultCallback callback) throws RemoteException;

  void stopCollection(ResultCallback callback) throws RemoteException;

  void setUserProperty(UserPropertyParcel param, ResultCallback provider) throws RemoteException;

  List queryConditionalProperties(String appId, String origin, ResultCallback app) throws RemoteException;

  void clearStorage(ResultCallback app) throws RemoteException;

  void startCollection(ResultCallback app) throws RemoteException;

  void resetData(ResultCallback app) throws RemoteException;

  void setDefaultEventParams(Bundle bundle, ResultCallback app) throws RemoteException;

  void logEventAt(long timestamp, String eventName, String origin, String appInstanceId) throws RemoteException;

  void setConditionalProperty(ConditionalPropertyParcel param, ResultCallback callback) throws RemoteException;

  List queryEventsByBundle(Bundle params, ResultCallback callback) throws RemoteException;

  /**
   * This call returns raw bytes for an event, unlike the others, and takes the app instance id as
   * a string rather than a callback.
   */
  byte[] fetchEventData(EventData params, String appInstanceId) throws RemoteException;

  List queryConditionalPropertiesByName(String appId, String origin, String name) throws RemoteException;

}

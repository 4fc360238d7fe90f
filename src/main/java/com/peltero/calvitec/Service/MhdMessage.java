package com.peltero.calvitec.Service;

/** A message between the SDK's services and their callers: what it is, two arguments, a payload. */
public class MhdMessage {
  private int what;
  private int arg1;
  private long arg2;
  private Object obj;

  public int getWhat() { return what; }
  public void setWhat(int what) { this.what = what; }
  public int getArg1() { return arg1; }
  public void setArg1(int arg1) { this.arg1 = arg1; }
  public long getArg2() { return arg2; }
  public void setArg2(long arg2) { this.arg2 = arg2; }
  public Object getObj() { return obj; }
  public void setObj(Object obj) { this.obj = obj; }
}

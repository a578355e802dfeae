/*
 * Java handle to a Go-side record of one proxy test result, identified by a reference number.
 * Every getter and setter is native and reads or writes the Go object. Nothing is cached in Java,
 * so equals, hashCode and toString call the native getters on each use and compare contents rather
 * than identity. The no-argument constructor allocates a new Go record through __New. The int
 * constructor wraps an existing reference. The static initializer calls Jpcore.touch so the
 * engine's initializer has run first.
 */
package com.zaldedor.connect.engine.jpcore;

import go.Seq;

import java.util.Arrays;

public final class TestResult implements Seq.Proxy {
  static { Jpcore.touch(); }
  
  /**
   * Identifies the Go object that every native accessor acts on; tracked with Seq in both
   * constructors.
   */
  private final int refnum;
  
  /**
   * Adds a Go reference for this handle and returns the same number.
   */
  @Override public final int incRefnum() {
    Seq.incGoRef(refnum, this);
    return refnum;
  }
  
  /**
   * Equal when OK, latency and all nine string fields match; each string pair counts as equal when
   * both are null or equals holds, and null against non-null is unequal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null || !(o instanceof TestResult)) {
      return false;
    }
    TestResult that = (TestResult)o;
    // The two primitive fields are checked first, and any mismatch returns at once without reading
    // the strings.
    if (that.getOK() != getOK()) {
      return false;
    }
    if (that.getLatencyMs() != getLatencyMs()) {
      return false;
    }
    String this_IP = this.getIP();
    String that_IP = that.getIP();
    if (this_IP == null) {
      if (that_IP != null) {
        return false;
      }
    } else if (!this_IP.equals(that_IP)) {
      return false;
    }
    String this_City = this.getCity();
    String that_City = that.getCity();
    if (this_City == null) {
      if (that_City != null) {
        return false;
      }
    } else if (!this_City.equals(that_City)) {
      return false;
    }
    String this_Region = this.getRegion();
    String that_Region = that.getRegion();
    if (this_Region == null) {
      if (that_Region != null) {
        return false;
      }
    } else if (!this_Region.equals(that_Region)) {
      return false;
    }
    String this_Country = this.getCountry();
    String that_Country = that.getCountry();
    if (this_Country == null) {
      if (that_Country != null) {
        return false;
      }
    } else if (!this_Country.equals(that_Country)) {
      return false;
    }
    String this_Org = this.getOrg();
    String that_Org = that.getOrg();
    if (this_Org == null) {
      if (that_Org != null) {
        return false;
      }
    } else if (!this_Org.equals(that_Org)) {
      return false;
    }
    String this_UDP = this.getUDP();
    String that_UDP = that.getUDP();
    if (this_UDP == null) {
      if (that_UDP != null) {
        return false;
      }
    } else if (!this_UDP.equals(that_UDP)) {
      return false;
    }
    String this_IPv6 = this.getIPv6();
    String that_IPv6 = that.getIPv6();
    if (this_IPv6 == null) {
      if (that_IPv6 != null) {
        return false;
      }
    } else if (!this_IPv6.equals(that_IPv6)) {
      return false;
    }
    String this_Error = this.getError();
    String that_Error = that.getError();
    if (this_Error == null) {
      if (that_Error != null) {
        return false;
      }
    } else if (!this_Error.equals(that_Error)) {
      return false;
    }
    String this_Code = this.getCode();
    String that_Code = that.getCode();
    if (this_Code == null) {
      if (that_Code != null) {
        return false;
      }
    } else if (!this_Code.equals(that_Code)) {
      return false;
    }
    return true;
  }
  
  @Override
  public int hashCode() {
    // Hashes the same eleven values in the order equals compares them, so equal results hash
    // alike; null strings contribute 0 and the primitives are boxed first.
    return java.util.Arrays.hashCode(new Object[] {getOK(), getLatencyMs(), getIP(), getCity(), getRegion(), getCountry(), getOrg(), getUDP(), getIPv6(), getError(), getCode()});
  }
  
  /**
   * Creates a new instance of TestResult
   */
  private static native int __New();
  
  /**
   * Creates a fresh Go record and starts tracking its reference.
   */
  public TestResult() {
    this.refnum = __New();
    Seq.trackGoRef(refnum, this);
  }
  
  public final native String getCity();
  
  public final native String getCode();
  
  public final native String getCountry();
  
  public final native String getError();
  
  public final native String getIP();
  
  public final native String getIPv6();
  
  public final native long getLatencyMs();
  
  public final native boolean getOK();
  
  public final native String getOrg();
  
  public final native String getRegion();
  
  public final native String getUDP();
  
  public final native void setCity(String v);
  
  public final native void setCode(String v);
  
  public final native void setCountry(String v);
  
  public final native void setError(String v);
  
  public final native void setIP(String v);
  
  public final native void setIPv6(String v);
  
  public final native void setLatencyMs(long v);
  
  public final native void setOK(boolean v);
  
  public final native void setOrg(String v);
  
  public final native void setRegion(String v);
  
  public final native void setUDP(String v);
  
  /**
   * Wraps a record that already exists on the Go side instead of allocating one.
   */
  public TestResult(int refnum) {
    this.refnum = refnum;
    Seq.trackGoRef(refnum, this);
  }
  
  /**
   * Every field is followed by a comma, including the last, and null strings print as null, e.g.
   * "...Error:null,Code:null,}".
   */
  @Override public String toString() {
    StringBuilder b = new StringBuilder();
    b.append("TestResult").append("{");
    b.append("OK:").append(getOK()).append(",");
    b.append("LatencyMs:").append(getLatencyMs()).append(",");
    b.append("IP:").append(getIP()).append(",");
    b.append("City:").append(getCity()).append(",");
    b.append("Region:").append(getRegion()).append(",");
    b.append("Country:").append(getCountry()).append(",");
    b.append("Org:").append(getOrg()).append(",");
    b.append("UDP:").append(getUDP()).append(",");
    b.append("IPv6:").append(getIPv6()).append(",");
    b.append("Error:").append(getError()).append(",");
    b.append("Code:").append(getCode()).append(",");
    return b.append("}").toString();
  }
}

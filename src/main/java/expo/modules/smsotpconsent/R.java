package expo.modules.smsotpconsent;

public final class R {
  private R() {}
}

package expo.modules.dockglassclip;

public final class R {
  private R() {}
}

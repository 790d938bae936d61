/*
 * A named node realizer configuration: one setting object per setting type, null when absent.
 */
package app.graph;

class RealizerConfig {
  final String name;
  iG iGSetting;
  BA baSetting;
  fN fNSetting;
  WD wdSetting;
  tn tnSetting;
  g8 g8Setting;
  WP wpSetting;
  tB tbSetting;
  Ws wsSetting;
  Ze zeSetting;
  i_ i_Setting;
  t.o.t.R rSetting;
  Q qSetting;
  iu iuSetting;
  Ms msSetting;
  A aSetting;
  gM gmSetting;

  RealizerConfig(String name) {
    this.name = name;
  }
}

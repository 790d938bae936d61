/*
 * Keeps a name-keyed map of RealizerConfig objects, each built by copying up to seventeen typed
 * settings out of a class-keyed map. Callers can look up single settings, assign a named
 * configuration to a NodeRealizer, or remove a name. Assigning stores the config object on the
 * realizer and then runs applyConfig, which initializes the iu setting if one is present and then
 * asks the realizer to refresh and report the change. configNames is a read-only live view of the
 * map's keys, so later registrations and removals show through it.
 */
package app.graph;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Management of named node realizer configurations.
 */
public final class RealizerRegistry {
  private final RealizerConfig defaultConfig;

  /**
   * Keyed by configuration name; put replaces any earlier entry under the same name.
   */
  Map configs;
  Set configNames;

  private static final RealizerRegistry INSTANCE = new RealizerRegistry();

  public static RealizerRegistry getInstance() {
    return INSTANCE;
  }

  private RealizerRegistry() {
    defaultConfig = new RealizerConfig("DEFAULT");

    configs = new HashMap();
    // Built once over keySet, so the view follows every later put and remove without being
    // rebuilt.
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  public Map createMap() {
    return new HashMap();
  }

  /**
   * Registering an existing name replaces its config with a new object; realizers already holding
   * the old object keep it until setConfig is called again.
   */
  public void register(String name, Map mappings) {
    RealizerConfig cfg = createConfig(name, mappings);
    configs.put(name, cfg);
  }

  /**
   * Null comes back in three cases: the name is unknown, the type is not one of the listed
   * classes, or that setting was absent from the mappings at registration.
   */
  public Object getValue(String key, Class type) {
    RealizerConfig cfg = (RealizerConfig) configs.get(key);
    if (cfg == null) {
      return null;
    }

    // Types are compared by identity, so passing a subclass or interface of a listed type returns
    // null.
    if (type == iG.class) {
      return cfg.iGSetting;
    } else if (type == BA.class) {
      return cfg.baSetting;
    } else if (type == fN.class) {
      return cfg.fNSetting;
    } else if (type == WD.class) {
      return cfg.wdSetting;
    } else if (type == tn.class) {
      return cfg.tnSetting;
    } else if (type == g8.class) {
      return cfg.g8Setting;
    } else if (type == WP.class) {
      return cfg.wpSetting;
    } else if (type == tB.class) {
      return cfg.tbSetting;
    } else if (type == Ws.class) {
      return cfg.wsSetting;
    } else if (type == Ze.class) {
      return cfg.zeSetting;
    } else if (type == i_.class) {
      return cfg.i_Setting;
    } else if (type == t.o.t.R.class) {
      return cfg.rSetting;
    } else if (type == Q.class) {
      return cfg.qSetting;
    } else if (type == iu.class) {
      return cfg.iuSetting;
    } else if (type == Ms.class) {
      return cfg.msSetting;
    } else if (type == A.class) {
      return cfg.aSetting;
    } else if (type == gM.class) {
      return cfg.gmSetting;
    } else {
      return null;
    }
  }

  RealizerConfig getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * Unlike getValue, an unknown name is an error here rather than a null result.
   */
  RealizerConfig getConfig(String key) {
    RealizerConfig cfg = (RealizerConfig) configs.get(key);
    if (cfg == null) {
      throw new IllegalArgumentException("Given configuration for GenericNodeRealizer does not exist: \"" + key + "\"");
    }
    return cfg;
  }

  public void setConfig(NodeRealizer realizer, String key) {
    RealizerConfig cfg = getConfig(key);
    // The identity check skips re-applying when the realizer already holds this exact object;
    // after re-registration the name maps to a new object, so it applies again.
    if (realizer.config != cfg) {
      realizer.config = cfg;
      applyConfig(realizer);
    }
  }

  public Set getConfigNames() {
    return configNames;
  }

  /**
   * Realizers already using the removed config keep their reference.
   */
  public void remove(String key) {
    configs.remove(key);
  }

  static void applyConfig(NodeRealizer realizer) {
    // The iu setting is initialized before the refresh calls so they see it ready.
    iu initializer = realizer.config.iuSetting;
    if (initializer != null) {
      initializer.initialize(realizer);
    }

    realizer.updateFromConfiguration();
    realizer.configurationChanged();
  }

  /**
   * Builds a config that is never registered and applies it unconditionally, with no identity
   * check.
   */
  static void setConfig(NodeRealizer realizer, String name, Map mappings) {
    realizer.config = createConfig(name, mappings);
    applyConfig(realizer);
  }

  /**
   * Keys missing from mappings leave their field null; a value of the wrong type under a key
   * throws ClassCastException.
   */
  private static RealizerConfig createConfig(String name, Map mappings) {
    RealizerConfig cfg = new RealizerConfig(name);
    cfg.iGSetting = (iG) mappings.get(iG.class);
    cfg.baSetting = (BA) mappings.get(BA.class);
    cfg.fNSetting = (fN) mappings.get(fN.class);
    cfg.wdSetting = (WD) mappings.get(WD.class);
    cfg.tnSetting = (tn) mappings.get(tn.class);
    cfg.g8Setting = (g8) mappings.get(g8.class);
    cfg.wpSetting = (WP) mappings.get(WP.class);
    cfg.tbSetting = (tB) mappings.get(tB.class);
    cfg.wsSetting = (Ws) mappings.get(Ws.class);
    cfg.zeSetting = (Ze) mappings.get(Ze.class);
    cfg.i_Setting = (i_) mappings.get(i_.class);
    cfg.rSetting = (t.o.t.R) mappings.get(t.o.t.R.class);
    cfg.qSetting = (Q) mappings.get(Q.class);
    cfg.iuSetting = (iu) mappings.get(iu.class);
    cfg.msSetting = (Ms) mappings.get(Ms.class);
    cfg.aSetting = (A) mappings.get(A.class);
    cfg.gmSetting = (gM) mappings.get(gM.class);
    return cfg;
  }
}

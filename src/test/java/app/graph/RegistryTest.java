/*
 * Named realizer configurations and named component sessions, reached through the registries'
 * shared instances.
 */
package app.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/**
 * Both registries are reached through getInstance and nothing is cleared between tests, so each
 * test works with its own names.
 */
public class RegistryTest {
  @Test
  public void realizerConfigurationsAreRegisteredReadAssignedAndRemoved() {
    RealizerRegistry registry = RealizerRegistry.getInstance();
    Map<Object, Object> settings = new HashMap<>();
    // A one-element array lets the lambda record the realizer it receives, since a lambda cannot
    // reassign a captured local.
    NodeRealizer[] initialized = new NodeRealizer[1];
    iu init = r -> initialized[0] = r;
    Q q = new Q() { };
    // Settings are keyed by class. getValue returns the entry under the requested class, or null
    // for a class without an entry or a name that was never registered.
    settings.put(iu.class, init);
    settings.put(Q.class, q);
    registry.register("round", settings);
    assertSame(q, registry.getValue("round", Q.class));
    assertNull(registry.getValue("round", A.class));
    assertNull(registry.getValue("unknown", Q.class));

    NodeRealizer realizer = new NodeRealizer();
    registry.setConfig(realizer, "round");
    // Applying the configuration ran the iu entry on the realizer, stored the name and set
    // revision to 1.
    assertSame(realizer, initialized[0]);
    assertEquals("round", realizer.configName);
    assertEquals(1, realizer.revision);
    registry.setConfig(realizer, "round"); // same object: not applied again
    assertEquals(1, realizer.revision);

    assertTrue(registry.getConfigNames().contains("round"));
    registry.remove("round");
    assertFalse(registry.getConfigNames().contains("round"));
    // Once removed, the name is unknown, and setConfig throws rather than ignoring it.
    try {
      registry.setConfig(realizer, "round");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void sessionsHoldComponentsByClassAndAttachToHolders() {
    SessionRegistry registry = SessionRegistry.getInstance();
    Map defaults = registry.defaultImplementations();
    registry.addSession("s1", defaults);
    // getComponent returns the very object stored under the class key in the map given to
    // addSession.
    assertSame(defaults.get(kq.class), registry.getComponent("s1", kq.class));
    assertTrue(registry.getComponent("s1", tk.class) instanceof DefaultPathCalculator);
    // DefaultBendHandler is not a key in the defaults, so asking for it gives null, as does a
    // session name that was never added.
    assertNull(registry.getComponent("s1", DefaultBendHandler.class));
    assertNull(registry.getComponent("none", kq.class));

    ContextHolder holder = new ContextHolder();
    ContextHolder[] reported = new ContextHolder[1];
    // The defaults are copied so that the extra kx entry does not change the defaults map.
    Map<Object, Object> impl = new HashMap<>(registry.defaultImplementations());
    impl.put(kx.class, (kx) h -> reported[0] = h);
    registry.addSession("s2", impl);
    // Attaching calls the kx entry with the holder and stores the kq entry in holder.bendHandler.
    registry.attachSession(holder, "s2");
    assertSame(holder, reported[0]);
    assertSame(impl.get(kq.class), holder.bendHandler);
    try {
      registry.attachSession(holder, "none");
      fail();
    } catch (IllegalArgumentException expected) {
    }
  }

  @Test
  public void aSessionNeedsBothRequiredComponents() {
    SessionRegistry registry = SessionRegistry.getInstance();
    Map<Object, Object> impl = new HashMap<>();
    impl.put(kq.class, new DefaultBendHandler());
    try {
      // Each call lacks one of the two required entries, and the message names the missing one.
      registry.addSession("bad", impl);
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("Need PathCalculator instance!", expected.getMessage());
    }
    impl.clear();
    impl.put(tk.class, new DefaultPathCalculator());
    try {
      registry.addSession("bad", impl);
      fail();
    } catch (IllegalArgumentException expected) {
      assertEquals("Need BendHandler instance!", expected.getMessage());
    }
    // A rejected map leaves nothing registered under its name.
    assertFalse(registry.getSessionNames().contains("bad"));
  }
}

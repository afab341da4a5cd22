/*
 * Registers the shutdown listeners as the last startup step. deploy_0 collects the one listener an
 * earlier step stored in the StartupContext under "proxykey113" and passes the list to a
 * ShutdownRecorder configured from Config.ShutdownConfig.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import java.util.ArrayList;
import java.util.List;

/**
 * Startup step that hands the shutdown listeners, among them the graceful shutdown filter stored
 * under "proxykey113", to the shutdown recorder.
 */
public class ShutdownBuildSteps$setupShutdown1963081908 implements StartupTask
{
  public ShutdownBuildSteps$setupShutdown1963081908()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("ShutdownBuildSteps.setupShutdown");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    // Capacity 1 matches the single listener added below.
    List listeners = new ArrayList<>(1);
    listeners.add(context.getValue("proxykey113"));
    // ShutdownConfig is where quarkus.shutdown.timeout lands, which GracefulShutdownTest sets to
    // 5s.
    ShutdownRecorder recorder = new ShutdownRecorder(io.quarkus.runtime.generated.Config.ShutdownConfig);
    recorder.setListeners(listeners);
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}

package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

/**
 * Startup step that builds the CORS handler and stores it under "proxykey35"; finalizeRouter adds
 * it as the filter of priority 300.
 */
public class VertxHttpProcessor$cors1709510616 implements StartupTask
{
  public VertxHttpProcessor$cors1709510616()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("VertxHttpProcessor.cors");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    // The CORS settings, for example quarkus.http.cors, which CorsTest turns on, come from the
    // HTTP configuration root.
    CORSRecorder recorder = new CORSRecorder(io.quarkus.runtime.generated.Config.HttpConfiguration);
    // Must run before finalizeRouter, which reads "proxykey35"; ApplicationImpl lists it earlier.
    context.putValue("proxykey35",recorder.corsHandler());
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}

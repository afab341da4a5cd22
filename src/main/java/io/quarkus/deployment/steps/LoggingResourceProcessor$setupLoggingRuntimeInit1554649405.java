/*
 * Sets up logging as the first startup step. deploy records the step name and calls deploy_0,
 * which builds a LoggingSetupRecorder from the console configuration and initializes logging from
 * the runtime and build-time log roots in Config.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LoggingSetupRecorder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Optional;

/**
 * Startup step that sets up logging from the log and console configuration, so that it runs
 * first and the later steps can log.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit1554649405 implements StartupTask
{
  public LoggingResourceProcessor$setupLoggingRuntimeInit1554649405()
  {
  }

  public void deploy(StartupContext context)
  {
    Object[] parameters = $quarkus$createArray();
    context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
    deploy_0(context,parameters);
    return;
  }

  public void deploy_0(StartupContext context,Object[] parameters)
  {
    // If Config has not been loaded yet, this first read of one of its fields runs its static
    // initializer, which builds the configuration before logging exists.
    RuntimeValue consoleConfig = new RuntimeValue(io.quarkus.runtime.generated.Config.ConsoleRuntimeConfig);
    LoggingSetupRecorder recorder = new LoggingSetupRecorder(consoleConfig);
    // Only the two log roots and LaunchMode.NORMAL carry values here. The map, the four lists and
    // both Optional wrappers are empty, and the flag is false.
    recorder.initializeLogging(io.quarkus.runtime.generated.Config.LogConfig,
            io.quarkus.runtime.generated.Config.LogBuildTimeConfig,
            new HashMap(),
            false,
            new RuntimeValue(Optional.empty()),
            new ArrayList(),
            new ArrayList(),
            new ArrayList(),
            new ArrayList(),
            new RuntimeValue(Optional.empty()),
            LaunchMode.NORMAL
    );
  }

  public Object[] $quarkus$createArray()
  {
    return new Object[0];
  }
}

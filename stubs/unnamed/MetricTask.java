// Stand-in for outside code: the ads SDK's base of signal collectors that call a named static method
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class MetricTask {
    /** The method named methodName in the class named className. */
    public Method targetMethod;
    public SignalMessage.Builder builder;
    public DeviceSignals.Builder signalsBuilder;

    public MetricTask(TaskContext context, String className, String methodName, SignalMessage.Builder builder, int id, int metric) {
        this.builder = builder;
        this.targetMethod = findMethod(className, methodName);
    }

    public MetricTask(SignalEnvironment environment, String className, String methodName, DeviceSignals.Builder signalsBuilder, int id, int metric) {
        this.signalsBuilder = signalsBuilder;
        this.targetMethod = findMethod(className, methodName);
    }

    private static Method findMethod(String className, String methodName) {
        try {
            for (Method method : Class.forName(className).getDeclaredMethods()) {
                if (method.getName().equals(methodName)) {
                    return method;
                }
            }
            throw new IllegalArgumentException("No method " + methodName + " in " + className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Writes the values of a SignalMessage collector. */
    public void collectValues() throws IllegalAccessException, InvocationTargetException {
    }

    /** Writes the values of a DeviceSignals collector. */
    public void updateValue() throws IllegalAccessException, InvocationTargetException {
    }
}

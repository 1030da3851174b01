/*
 * Carries an SLF4J logging event's arguments, marker and key-value data in public mutable fields.
 */
package logging;

import org.slf4j.Marker;
import org.slf4j.event.LoggingEvent;
import org.slf4j.helpers.d_2;

public final class LogEvent implements LoggingEvent {

    public Object[] arguments;
    public Marker marker;
    public d_2 keyValues;
}

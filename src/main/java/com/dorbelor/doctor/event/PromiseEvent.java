/*
 * Carries no data, so all instances are alike and only the type tells them apart.
 */
package com.dorbelor.doctor.event;

public class PromiseEvent {

}

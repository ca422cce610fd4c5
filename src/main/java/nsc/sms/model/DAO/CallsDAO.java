/*
 * Lookup, save and delete operations on Calls records, by caller id, call date or numeric id.
 */
package nsc.sms.model.DAO;

import java.util.Date;
import java.util.List;

import nsc.sms.model.domain.Calls;

public interface CallsDAO {
List buscarCallsxCallerid(String callerid);
List buscarCallsxCalldate(Date calldate);
Calls buscarCallsxId(long call);
boolean grabarCalls(Calls call);
boolean eliminarCalls(long call);
}

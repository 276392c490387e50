package stubserver;

/** Test code alone pays: marks a transaction on the stand-in server paid, as a payment notification would. */
public class TestPayments {
    public static boolean markPaid(StubServer server, String transactionNo) {
        synchronized (server) {
            StubServer.Tx t = server.txs.get(transactionNo);
            if (t == null) return false;
            t.paid = true;
            t.deal_on = StubServer.now();
            t.notify_amount = t.amount;
            return true;
        }
    }
}

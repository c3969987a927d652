// Stand-in backend server (stubs/server): bookings and orders: designers and free times for a booking, service tags, booking add, work and offer orders, the order to pay and its pay records.
package server;

public final class BookingEndpoints {

    private final Data data;
    private final UserEndpoints users;

    BookingEndpoints(Data data, UserEndpoints users) {
        this.data = data;
        this.users = users;
    }

    void register(StubServer s) {
    }
}

// Stand-in backend server (stubs/server): questions and answers, offers of a type and their calendar and reserve, hairstyle works near me, shows.
package server;

public final class AdvisoryEndpoints {

    private final Data data;
    private final UserEndpoints users;

    AdvisoryEndpoints(Data data, UserEndpoints users) {
        this.data = data;
        this.users = users;
    }

    void register(StubServer s) {
    }
}

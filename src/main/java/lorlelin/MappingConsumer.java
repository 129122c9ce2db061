package lorlelin;

public final class MappingConsumer implements Observer {
    public final MediatorData target;
    public final Mapper mapper;

    public MappingConsumer(MediatorData target2, Mapper mapper2) {
        this.target = target2;
        this.mapper = mapper2;
    }

    @Override
    public void onChanged(@MayBeNull Object t) {
        // Every observed value, null included, goes through the mapper before being set on the
        // target.
        this.target.setValue(this.mapper.apply(t));
    }
}
